package renmelio.ava.items.miscs;

import net.minecraft.world.item.Item;

public class C4Item extends Item
{
    public C4Item(Item.Properties properties)
    {
        super(properties);
    }
}
