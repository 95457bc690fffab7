/*
 * Empty class marked for Forge's automatic event bus subscription.
 */
package renmelio.ava.worldgen;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AVAStructures
{

}
