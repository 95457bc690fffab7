package renmelio.ava.items.throwables;

import net.minecraft.world.item.Item;

public class ThrowableItem extends Item
{
    public ThrowableItem(Item.Properties properties)
    {
        super(properties);
    }
}
