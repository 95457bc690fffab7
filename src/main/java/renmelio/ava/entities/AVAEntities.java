/*
 * Holds one deferred register of entity types under the "ava" namespace, with seven entries. Four
 * are misc objects with sizes set: bullet, dropped gun, C4 and hand grenade. Three are monster
 * guards left at the builder's default size. Each type is built only when the register fires,
 * using its constructor reference as the factory. attributes puts one shared attribute map on all
 * three guard types, and AVA attaches both the register and that listener to the mod bus.
 */
package renmelio.ava.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.entities.livings.guns.RifleGuardEntity;
import renmelio.ava.entities.livings.guns.ShotgunGuardEntity;
import renmelio.ava.entities.livings.projectiles.GrenadeLauncherGuardEntity;
import renmelio.ava.entities.objects.c4.C4Entity;
import renmelio.ava.entities.objects.item.GunItemEntity;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;

/**
 * The mod's entity types.
 */
public class AVAEntities
{
    /**
     * Attached to the mod bus in AVA's constructor; the suppliers below run only when the registry
     * event fires.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ava");

    /**
     * The bullet's box is 0.1 by 0.1, the smallest of the objects.
     */
    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITIES.register("bullet", () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("bullet"));
    public static final RegistryObject<EntityType<GunItemEntity>> GUN_ITEM = ENTITIES.register("gun_item", () -> EntityType.Builder.<GunItemEntity>m_20704_(GunItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("gun_item"));
    /**
     * The C4 is wider than it is tall: 0.5 by 0.25.
     */
    public static final RegistryObject<EntityType<C4Entity>> C4 = ENTITIES.register("c4", () -> EntityType.Builder.<C4Entity>m_20704_(C4Entity::new, MobCategory.MISC).m_20699_(0.5F, 0.25F).m_20712_("c4"));
    public static final RegistryObject<EntityType<HandGrenadeEntity>> HAND_GRENADE = ENTITIES.register("hand_grenade", () -> EntityType.Builder.<HandGrenadeEntity>m_20704_(HandGrenadeEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("hand_grenade"));
    /**
     * No size is set for the guards, so the builder's default stands for all three.
     */
    public static final RegistryObject<EntityType<RifleGuardEntity>> RIFLE_GUARD = ENTITIES.register("rifle_guard", () -> EntityType.Builder.<RifleGuardEntity>m_20704_(RifleGuardEntity::new, MobCategory.MONSTER).m_20712_("rifle_guard"));
    public static final RegistryObject<EntityType<ShotgunGuardEntity>> SHOTGUN_GUARD = ENTITIES.register("shotgun_guard", () -> EntityType.Builder.<ShotgunGuardEntity>m_20704_(ShotgunGuardEntity::new, MobCategory.MONSTER).m_20712_("shotgun_guard"));
    public static final RegistryObject<EntityType<GrenadeLauncherGuardEntity>> GRENADE_LAUNCHER_GUARD = ENTITIES.register("grenade_launcher_guard", () -> EntityType.Builder.<GrenadeLauncherGuardEntity>m_20704_(GrenadeLauncherGuardEntity::new, MobCategory.MONSTER).m_20712_("grenade_launcher_guard"));

    /**
     * Every guard has 30 health.
     */
    public static void attributes(EntityAttributeCreationEvent event)
    {
        // One supplier is built once and put for all three guards, so they share the same values.
        AttributeSupplier guard = AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 30.0D).m_22265_();
        event.put(RIFLE_GUARD.get(), guard);
        event.put(SHOTGUN_GUARD.get(), guard);
        event.put(GRENADE_LAUNCHER_GUARD.get(), guard);
    }
}
