// Stand-in for Minecraft's StructureTemplatePool (host): only its reference codec so far (the pools' pieces come with placement).
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplatePool
{
    /** CODEC: a pool by its id in worldgen/template_pool */
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = Holder.codec(ResourceKey.m_135788_(new ResourceLocation("worldgen/template_pool")));
}
