// Stand-in for Minecraft's EntityType (host): makes entities of one kind and gives their size.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity>
{
    /** PLAYER */
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = vanilla("player", new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F));

    /** ITEM */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = vanilla("item", new EntityType<>(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F));
    /** TNT */
    public static final EntityType<net.minecraft.world.entity.item.PrimedTnt> f_20515_ = vanilla("tnt", new EntityType<>(net.minecraft.world.entity.item.PrimedTnt::new, MobCategory.MISC, 0.98F, 0.98F));
    /** ZOMBIE */
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = vanilla("zombie", new EntityType<>(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;

    EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height)
    {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    static <T extends Entity> EntityType<T> vanilla(String name, EntityType<T> type)
    {
        ForgeRegistries.ENTITY_TYPES.register(new net.minecraft.resources.ResourceLocation(name), type);
        return type;
    }

    /** create */
    @Nullable
    public T m_20615_(Level level)
    {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** getWidth */
    public float m_20678_()
    {
        return width;
    }

    /** getHeight */
    public float m_20679_()
    {
        return height;
    }

    /** getCategory */
    public MobCategory m_20674_()
    {
        return category;
    }

    @Override
    public String toString()
    {
        return "EntityType{" + ForgeRegistries.ENTITY_TYPES.getKey(this) + "}";
    }

    public interface EntityFactory<T extends Entity>
    {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity>
    {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category)
        {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category)
        {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height)
        {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id)
        {
            // The id is ignored in this stub, while the game's build uses it to look up a data
            // fixer type.
            return new EntityType<>(factory, category, width, height);
        }
    }
}
