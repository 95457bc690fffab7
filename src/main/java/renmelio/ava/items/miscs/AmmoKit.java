package renmelio.ava.items.miscs;

import net.minecraft.world.item.Item;

/**
 * Ammo for any gun. A kit that needs refilling gives rounds until its durability is used up;
 * any other kit never runs out.
 */
public class AmmoKit extends Item
{
    public final boolean refillRequired;

    public AmmoKit(Properties properties, boolean refillRequired)
    {
        super(properties);
        this.refillRequired = refillRequired;
    }
}
