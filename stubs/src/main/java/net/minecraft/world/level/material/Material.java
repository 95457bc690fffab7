// Stand-in for Minecraft's Material (host): what a block is made of, and its map colour.
package net.minecraft.world.level.material;

public final class Material
{
    /** AIR */
    public static final Material f_76296_ = new Material(false, true);
    /** WATER */
    public static final Material f_76305_ = new Material(false, true, MaterialColor.f_76410_);
    /** DECORATION */
    public static final Material f_76310_ = new Material(false, false);
    /** GLASS */
    public static final Material f_76275_ = new Material(false, false);
    /** STONE */
    public static final Material f_76278_ = new Material(true, false, MaterialColor.f_76409_);
    /** METAL */
    public static final Material f_76279_ = new Material(true, false, MaterialColor.f_76404_);
    /** WOOD */
    public static final Material f_76320_ = new Material(true, false, MaterialColor.f_76411_);
    /** DIRT */
    public static final Material f_76314_ = new Material(true, false, MaterialColor.f_76408_);

    private final boolean solidBlocking;
    private final boolean replaceable;
    private MaterialColor colour = MaterialColor.f_76398_;

    private Material(boolean solidBlocking, boolean replaceable)
    {
        this.solidBlocking = solidBlocking;
        this.replaceable = replaceable;
    }

    private Material(boolean solidBlocking, boolean replaceable, MaterialColor colour)
    {
        this(solidBlocking, replaceable);
        this.colour = colour;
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

    /** getColor */
    public MaterialColor m_76339_()
    {
        return colour;
    }
}
