// Stand-in for Minecraft's SoundEvents (host): the vanilla sounds the mod and host play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = sound("item.armor.equip_leather");
    /** BELL_BLOCK */
    public static final SoundEvent f_11699_ = sound("block.bell.use");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = sound("entity.generic.explode");
    /** TNT_PRIMED */
    public static final SoundEvent f_12512_ = sound("entity.tnt.primed");
    /** STONE_BREAK */
    public static final SoundEvent f_12442_ = sound("block.stone.break");
    /** GLASS_BREAK */
    public static final SoundEvent f_11983_ = sound("block.glass.break");
    /** WOOD_BREAK */
    public static final SoundEvent f_12627_ = sound("block.wood.break");

    private static SoundEvent sound(String name)
    {
        return new SoundEvent(new ResourceLocation(name));
    }
}
