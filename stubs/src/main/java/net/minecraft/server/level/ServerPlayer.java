// Stand-in for Minecraft's ServerPlayer (host): a player on the server; the messages it is sent are kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player
{
    private final MinecraftServer server;
    /** Host: every chat message this player was sent, in order. */
    public final List<Component> received = new ArrayList<>();
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile)
    {
        super(level, profile);
        this.server = server;
    }

    /** getLevel */
    public ServerLevel m_9236_()
    {
        return (ServerLevel) f_19853_;
    }

    /** getServer */
    public MinecraftServer m_20194_()
    {
        return server;
    }

    /** Host: a right click on a block face, as ServerPlayerGameMode.useItemOn runs it: the block's use first (unless sneaking with an item), then a block item places its block. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit)
    {
        ItemStack stack = m_21120_(hand);
        if (!m_6144_() || stack.m_41619_())
        {
            InteractionResult result = m_9236_().m_8055_(hit.m_82425_()).m_60664_(m_9236_(), this, hand, hit);
            if (result.m_19077_())
                return result;
        }
        return stack.m_41720_() instanceof BlockItem item ? item.m_40576_(new BlockPlaceContext(m_9236_(), this, hand, stack, hit)) : InteractionResult.PASS;
    }

    /** Host: a right click in the air, as ServerPlayerGameMode.useItem runs it: the item's use, whose stack is then held. */
    public InteractionResult useItem(InteractionHand hand)
    {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
        m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** restoreFrom: a respawned player keeps its levels only when everything is kept */
    public void m_9015_(ServerPlayer old, boolean keepEverything)
    {
        if (keepEverything)
            f_36078_ = old.f_36078_;
    }

    @Override
    public void m_213846_(Component message)
    {
        received.add(message);
    }
}
