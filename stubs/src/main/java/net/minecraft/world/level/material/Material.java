// Stand-in for Minecraft's Material (host): what a block is made of.
package net.minecraft.world.level.material;

public final class Material
{
    /** AIR */
    public static final Material f_76296_ = new Material(false, true);
    /** WATER */
    public static final Material f_76305_ = new Material(false, true);
    /** DECORATION */
    public static final Material f_76310_ = new Material(false, false);
    /** GLASS */
    public static final Material f_76275_ = new Material(false, false);
    /** STONE */
    public static final Material f_76278_ = new Material(true, false);
    /** METAL */
    public static final Material f_76279_ = new Material(true, false);
    /** WOOD */
    public static final Material f_76320_ = new Material(true, false);

    private final boolean solidBlocking;
    private final boolean replaceable;

    private Material(boolean solidBlocking, boolean replaceable)
    {
        this.solidBlocking = solidBlocking;
        this.replaceable = replaceable;
    }

    /** isSolidBlocking */
    public boolean m_76337_()
    {
        return solidBlocking;
    }

    /** isReplaceable: a block placed here takes its place */
    public boolean m_76336_()
    {
        return replaceable;
    }
}
