// Stand-in for Minecraft's CreativeModeTab (host): a creative inventory tab.
package net.minecraft.world.item;

public abstract class CreativeModeTab
{
    /** The label names the tab for the client's creative screen. */
    public CreativeModeTab(String label)
    {
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();
}
