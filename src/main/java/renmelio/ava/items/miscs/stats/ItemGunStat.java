/*
 * A gun stat holding an item registry reference. It keeps GunStat's apply, so an attachment's
 * change replaces the item rather than combining with it.
 */
package renmelio.ava.items.miscs.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * An item, such as the ammo a gun loads, written by its id.
 */
public class ItemGunStat extends GunStat<RegistryObject<Item>>
{
    private ItemGunStat(RegistryObject<Item> value)
    {
        // The value is also the neutral value, so getDefaultValue returns the item itself.
        super(value, value);
    }

    public static ItemGunStat item(RegistryObject<Item> value)
    {
        return new ItemGunStat(value);
    }

    @Override
    protected JsonElement toJson(RegistryObject<Item> value)
    {
        // Written as the registry id in namespace:path form.
        return new JsonPrimitive(value.getId().toString());
    }

    @Override
    protected RegistryObject<Item> fromJson(JsonElement json)
    {
        // Reads the id back as a new registry reference; an id with invalid characters makes
        // ResourceLocation throw.
        return RegistryObject.create(new ResourceLocation(json.getAsString()), ForgeRegistries.ITEMS);
    }
}
