/*
 * On use, runs the competitive check first, then, only where world.m_5776_() is false, spawns a
 * C4Entity, plays C4_SETS, moves the shared C4 state to C4_ON_PLANTED and takes one item unless
 * the player's f_35937_ flag is set.
 */
package renmelio.ava.items.miscs;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.blocks.SiteBlock;
import renmelio.ava.entities.objects.c4.C4Entity;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * Used, plants a C4 where the player stands; in competitive mode only near a site block.
 */
public class C4Item extends Item
{
    public C4Item(Item.Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        // In competitive mode, forEachBlockPos tests the positions around the player's block with
        // the extents 3 and 2; a false result means no SiteBlock matched, so the player gets the
        // message, the stack comes back through m_19100_ and nothing is planted.
        if (AVAServerConfig.isCompetitiveModeActivated() && !AVAWeaponUtil.forEachBlockPos(player.m_20183_(), 3, 2, pos -> world.m_8055_(pos).m_60734_() instanceof SiteBlock))
        {
            player.m_5661_(Component.m_237115_("ava.site_block.info"), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // The check above runs on either side; everything that changes the world or the C4 state
        // runs only in this branch.
        if (!world.m_5776_())
        {
            world.m_7967_(new C4Entity(world, player));
            world.m_6269_(null, player, AVASounds.C4_SETS.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            AVAWeaponUtil.updateC4State(AVAWeaponUtil.C4State.C4_ON_PLANTED);
            if (!player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
