package renmelio.ava.items.miscs;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import renmelio.ava.items.guns.AVABulletFilledGun;
import renmelio.ava.items.guns.AVAManual;
import renmelio.ava.items.guns.AVASpecialWeapon;

/**
 * A magazine or loose rounds. Every gun that loads it adds itself when made, and the tooltip
 * names them.
 */
public class Ammo extends Item
{
    private final List<Item> guns = new ArrayList<>();

    public Ammo(Properties properties)
    {
        super(properties);
    }

    public Ammo add(Item gun)
    {
        guns.add(gun);
        return this;
    }

    /**
     * A magazine is loaded whole; the manual, bullet-filled and special guns load loose rounds.
     */
    public boolean isMagazine()
    {
        return guns.stream().noneMatch(gun -> gun instanceof AVAManual || gun instanceof AVABulletFilledGun || gun instanceof AVASpecialWeapon);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
        for (Item gun : guns)
            tooltip.add(gun.m_41466_().m_6881_().m_130940_(ChatFormatting.GRAY));
    }
}
