package renmelio.ava.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.entities.objects.item.GunItemEntity;
import renmelio.ava.entities.scanhits.BulletEntity;

/**
 * The mod's entity types.
 */
public class AVAEntities
{
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ava");

    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITIES.register("bullet", () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("bullet"));
    public static final RegistryObject<EntityType<GunItemEntity>> GUN_ITEM = ENTITIES.register("gun_item", () -> EntityType.Builder.<GunItemEntity>m_20704_(GunItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("gun_item"));
}
