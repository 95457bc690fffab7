// Stand-in for Minecraft's Options (host): the vanilla key mappings and settings the mod uses, at their defaults.
package net.minecraft.client;

public class Options
{
    /** keyHotbarSlots: keys 1 to 9 */
    public final KeyMapping[] f_92056_ = new KeyMapping[9];
    /** keyTogglePerspective: F5 */
    public final KeyMapping f_92103_ = new KeyMapping("key.togglePerspective", 294, "key.categories.misc");
    /** keyDrop: Q */
    public final KeyMapping f_92094_ = new KeyMapping("key.drop", 81, "key.categories.inventory");
    /** keySwapOffhand: F */
    public final KeyMapping f_92093_ = new KeyMapping("key.swapOffhand", 70, "key.categories.inventory");
    /** keyInventory: E */
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    /** bobView */
    public final OptionInstance<Boolean> f_92080_ = new OptionInstance<>(true);
    /** advancedItemTooltips */
    public boolean f_92125_;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public Options()
    {
        for (int i = 0; i < 9; i++)
            f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
    }

    /** getCameraType */
    public CameraType m_92176_()
    {
        return cameraType;
    }

    /** setCameraType */
    public void m_92157_(CameraType type)
    {
        cameraType = type;
    }
}
