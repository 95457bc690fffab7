// Stand-in for Minecraft's HolderSet (host): a tag of a registry, or a list of its entries.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record HolderSet<T>(@Nullable TagKey<T> tag, List<Holder<T>> holders)
{
    /** "#namespace:path" for a tag, else one id or a list of ids. */
    public static <T> Codec<HolderSet<T>> codec(ResourceKey<? extends Registry<T>> registry)
    {
        Codec<Holder<T>> holder = Holder.codec(registry);
        Codec<HolderSet<T>> tag = Codec.STRING.comapFlatMap(s -> s.startsWith("#")
            ? ResourceLocation.f_135803_.parse(JsonOps.INSTANCE, new JsonPrimitive(s.substring(1))).map(id -> new HolderSet<>(TagKey.m_203882_(registry, id), List.of()))
            : DataResult.error("Not a tag: " + s), set -> "#" + set.tag().location());
        Codec<HolderSet<T>> list = Codec.either(holder, holder.listOf()).xmap(e -> new HolderSet<>(null, e.map(List::of, l -> l)), set -> Either.right(set.holders()));
        return Codec.either(tag, list).xmap(e -> e.map(s -> s, s -> s), set -> set.tag() != null ? Either.left(set) : Either.right(set));
    }
}
