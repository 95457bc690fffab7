/*
 * Chooses, for each gun render, between building a fresh modified model and reusing a cached one.
 * A player holder in an active state gets a fresh model on every call, an active non-player holder
 * gets one cached per entity id, and an idle holder shares one per item, with separate maps for
 * mobs and for all other holders. A call without a world or entity uses a single pure model built
 * once. Cached models keep the stack state they were built from until the three maps are cleared.
 */
package renmelio.ava.misc.renderers;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.cap.PlayerAction;

public class CacheableGunModel extends renmelio.ava.misc.renderers.Model
{
    private final Map<Integer, BakedModel> cachedEntityModels = new HashMap<>();
    /**
     * Built lazily from a plain stack with no world or entity, and never cleared or rebuilt.
     */
    private BakedModel pureModel = null;
    /**
     * Keyed by item, one map for mobs (their own fast-assets setting) and one for other holders.
     * Any stack of that item reuses the same model when nothing is active.
     */
    private final Map<Item, BakedModel> cachedItemModels = new HashMap<>(), cachedMobItemModels = new HashMap<>();
    public CacheableGunModel(BakedModel origin, ModelGetter modifiedModel)
    {
        super(origin, modifiedModel);
    }

    @Override
    public net.minecraft.client.renderer.block.model.ItemOverrides m_7343_()
    {
        return new ItemOverrides()
        {
            @Nullable
            @Override
            public BakedModel m_173464_(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int id)
            {
                if (stack.m_41720_() instanceof AVAItemGun gun)
                {
                    if (world != null && entity != null)
                    {
                        CompoundTag compound = stack.m_41784_();
                        boolean isPlayer = entity instanceof Player;
                        // Active means any of: a player who is aiming, a non-zero fire, reload or
                        // aim tag, a draw tag that differs from the gun's draw speed, or
                        // entity.m_20142_() returning true.
                        if ((isPlayer && PlayerAction.getCap((Player) entity).isAiming()) || compound.m_128451_("fire") != 0 || compound.m_128451_("reload") != 0 || compound.m_128451_("draw") != gun.getDrawSpeed(stack) || entity.m_20142_() || compound.m_128451_("aim") != 0)
                        {
                            if (isPlayer)
                                return modifiedModel.getModel(origin, stack, world, entity);
                            else
                            {
                                // Clearing happens only on this branch, when an active non-player
                                // is drawn while m_46467_() is a multiple of 600, so entries last
                                // longer if no such render falls on one of those values.
                                if (world.m_46467_() % 600 == 0)
                                {
                                    cachedEntityModels.clear();
                                    cachedItemModels.clear();
                                    cachedMobItemModels.clear();
                                }
                                return cachedEntityModels.computeIfAbsent(entity.m_19879_(), $ -> modifiedModel.getModel(origin, stack, world, entity));
                            }
                        }
                        else
                            return (entity instanceof Mob ? cachedMobItemModels : cachedItemModels).computeIfAbsent(stack.m_41720_(), $ -> modifiedModel.getModel(origin, stack, world, entity));
                    }
                    if (pureModel == null)
                        pureModel = modifiedModel.getModel(origin, new ItemStack(stack.m_41720_()), null, null);
                    return pureModel;
                }
                else
                    return origin;
            }
        };
    }
}
