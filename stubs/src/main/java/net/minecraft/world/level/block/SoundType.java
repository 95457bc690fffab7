// Stand-in for Minecraft's SoundType (host): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType
{
    /** STONE */
    public static final SoundType f_56742_ = new SoundType(SoundEvents.f_12442_);
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType(SoundEvents.f_11983_);
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType(SoundEvents.f_12627_);

    private final SoundEvent breakSound;

    public SoundType(SoundEvent breakSound)
    {
        this.breakSound = breakSound;
    }

    /** getBreakSound */
    public SoundEvent m_56775_()
    {
        return breakSound;
    }
}
