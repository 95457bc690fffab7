// Stand-in for Minecraft's HumanoidArm (host): left or right.
package net.minecraft.world.entity;

public enum HumanoidArm
{
    LEFT,
    RIGHT;

    /** getOpposite */
    public HumanoidArm m_20828_()
    {
        return this == LEFT ? RIGHT : LEFT;
    }
}
