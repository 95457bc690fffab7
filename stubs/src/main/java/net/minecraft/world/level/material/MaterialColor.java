// Stand-in for Minecraft's MaterialColor (host): the map colours, by their map colour id.
package net.minecraft.world.level.material;

public class MaterialColor
{
    /** NONE */
    public static final MaterialColor f_76398_ = new MaterialColor(0);
    /** METAL */
    public static final MaterialColor f_76404_ = new MaterialColor(6);
    /** DIRT */
    public static final MaterialColor f_76408_ = new MaterialColor(10);
    /** STONE */
    public static final MaterialColor f_76409_ = new MaterialColor(11);
    /** WATER */
    public static final MaterialColor f_76410_ = new MaterialColor(12);
    /** WOOD */
    public static final MaterialColor f_76411_ = new MaterialColor(13);

    private final int id;

    private MaterialColor(int id)
    {
        this.id = id;
    }

    /** getPackedId: the byte a map keeps, colour id * 4 + brightness id */
    public byte m_192925_(Brightness brightness)
    {
        return (byte) (id << 2 | brightness.id);
    }

    public enum Brightness
    {
        LOW(0), NORMAL(1), HIGH(2), LOWEST(3);

        private final int id;

        Brightness(int id)
        {
            this.id = id;
        }
    }
}
