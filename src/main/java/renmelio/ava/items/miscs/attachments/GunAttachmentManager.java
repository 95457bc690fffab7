package renmelio.ava.items.miscs.attachments;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.stats.GunStat;
import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * The attachments installed on a gun stack, kept by name in its "attachments" tag list. Only
 * those the gun offers count.
 */
public class GunAttachmentManager implements IAttachmentManager
{
    private final Map<GunAttachmentTypes, Map<GunStatTypes, GunStat<?>>> offered;
    private final List<GunAttachmentTypes> types = new ArrayList<>();

    private GunAttachmentManager(ItemStack stack)
    {
        offered = stack.m_41720_() instanceof AVAItemGun gun ? gun.getAttachmentTypes() : Map.of();
        ListTag list = stack.m_41782_() ? stack.m_41783_().m_128437_("attachments", 8) : new ListTag();
        for (int i = 0; i < list.size(); i++)
        {
            for (GunAttachmentTypes type : offered.keySet())
                if (type.name().equals(list.m_128778_(i).toUpperCase(Locale.ROOT)))
                    types.add(type);
        }
    }

    public static GunAttachmentManager of(ItemStack stack)
    {
        return new GunAttachmentManager(stack);
    }

    /**
     * The value with every installed attachment's change to this stat applied, starting from
     * the base, or from the stat's neutral value when there is no base.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(ItemStack stack, GunStatTypes type, @Nullable T base, T defaultValue)
    {
        T value = base == null ? defaultValue : base;
        for (GunAttachmentTypes attachment : types)
        {
            GunStat<T> stat = (GunStat<T>) offered.get(attachment).get(type);
            if (stat != null)
                value = stat.apply(value);
        }
        return value;
    }

    @Override
    public Iterable<GunAttachmentTypes> getTypes()
    {
        return types;
    }
}
