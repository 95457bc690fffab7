// Stand-in for Minecraft's TooltipFlag (host): whether tooltips show the advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag
{
    /** isAdvanced */
    boolean m_7050_();

    enum Default implements TooltipFlag
    {
        NORMAL,
        ADVANCED;

        @Override
        public boolean m_7050_()
        {
            return this == ADVANCED;
        }
    }
}
