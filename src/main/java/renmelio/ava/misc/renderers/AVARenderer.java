package renmelio.ava.misc.renderers;

import net.minecraft.resources.ResourceLocation;

/**
 * Client: the textures the mod's HUD draws with.
 */
public class AVARenderer
{
    public static final ResourceLocation CROSSHAIR = new ResourceLocation("ava", "textures/overlay/crosshair.png");
    public static final ResourceLocation BLACK = new ResourceLocation("ava", "textures/overlay/black.png");
}
