package renmelio.ava.items.miscs;

import net.minecraft.world.item.Item;

public class BinocularItem extends Item
{
    public BinocularItem(Item.Properties properties)
    {
        super(properties);
    }
}
