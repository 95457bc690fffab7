package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * Client to server, at a respawn in competitive mode: the player's preset (two primary weapons,
 * a secondary, a melee weapon, three projectiles and a special weapon, by id). The weapons held
 * give way to it; guns come loaded with three more magazines in reserve, and the first primary
 * weapon of the category's order is held in slot 0.
 */
public class PresetMessage
{
    private static final int RESERVE_MAGAZINES = 3;
    private final String[] items;

    public PresetMessage(String primary, String primary2, String secondary, String melee, String projectile, String projectile2, String projectile3, String special)
    {
        this.items = new String[] {primary, primary2, secondary, melee, projectile, projectile2, projectile3, special};
    }

    public static void encode(PresetMessage message, FriendlyByteBuf buffer)
    {
        for (String item : message.items)
            buffer.m_130070_(item);
    }

    public static PresetMessage decode(FriendlyByteBuf buffer)
    {
        return new PresetMessage(buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_());
    }

    public static void handle(PresetMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            if (player == null || !AVAServerConfig.isCompetitiveModeActivated() || player.m_150110_().f_35937_)
                return;
            Inventory inventory = player.m_150109_();
            inventory.f_35974_.replaceAll(stack -> SelectWeaponMessage.WeaponCategory.fromItem(stack.m_41720_()) == null ? stack : ItemStack.f_41583_);
            for (String id : message.items)
            {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                // Only weapons: air and anything else is left out.
                if (SelectWeaponMessage.WeaponCategory.fromItem(item) == null)
                    continue;
                ItemStack stack = new ItemStack(item);
                if (item instanceof AVAItemGun gun)
                {
                    gun.forceReload(stack);
                    gun.initTags(stack).m_128405_("inner_capacity", gun.getCapacity(stack, true) * RESERVE_MAGAZINES);
                }
                inventory.m_36054_(stack);
            }
            SelectWeaponMessage.select(inventory, SelectWeaponMessage.WeaponCategory.MAIN, 0);
        });
        context.get().setPacketHandled(true);
    }
}
