// Stand-in for Forge's ModelRegistryEvent (host): fired on the MOD bus before models bake, for addSpecialModel.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event
{
}
