// Stand-in for Minecraft's Blocks (host): the vanilla blocks the mod names, registered under "minecraft".
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sand and ice are plain blocks here: sand does not fall and ice, on stone's material, is not
 * slippery, unlike Minecraft's.
 */
public class Blocks
{
    /** AIR */
    public static final Block f_50016_ = register("air", Properties.m_60939_(Material.f_76296_).m_60910_());
    /** STONE */
    public static final Block f_50069_ = register("stone", Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", Properties.m_60939_(Material.f_76314_).m_60978_(0.5F));
    /** COBBLESTONE */
    public static final Block f_50652_ = register("cobblestone", Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F));
    /** SMOOTH_STONE */
    public static final Block f_50470_ = register("smooth_stone", Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F));
    /** WATER: a source block */
    public static final Block f_49990_ = register("water", new Block(Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F))
    {
        // Unlike Minecraft's water, a liquid block whose level property picks source or flowing
        // fluid, this block has no properties and always reports a source.
        @Override
        public FluidState m_5888_(BlockState state)
        {
            return FluidState.WATER;
        }
    });
    /** NETHERITE_BLOCK */
    public static final Block f_50721_ = register("netherite_block", Properties.m_60939_(Material.f_76279_).m_60913_(50.0F, 1200.0F));
    /** CHEST */
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_60939_(Material.f_76320_).m_60913_(2.5F, 2.5F)));

    /** REDSTONE_BLOCK */
    public static final Block f_50330_ = register("redstone_block", Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F));
    /** TNT */
    public static final Block f_50077_ = register("tnt", new TntBlock(Properties.m_60939_(Material.f_76320_)));
    /** GLASS */
    public static final Block f_50058_ = register("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_)));
    /** BELL */
    public static final Block f_50680_ = register("bell", new BellBlock(Properties.m_60939_(Material.f_76279_).m_60978_(5.0F)));
    /** TARGET */
    public static final Block f_50716_ = register("target", new TargetBlock(Properties.m_60939_(Material.f_76320_).m_60978_(0.5F)));
    /** SAND */
    public static final Block f_49992_ = register("sand", Properties.m_60939_(Material.f_76314_).m_60978_(0.5F));
    /** ICE */
    public static final Block f_50126_ = register("ice", Properties.m_60939_(Material.f_76278_).m_60978_(0.5F));

    private static Block register(String name, Properties properties)
    {
        return register(name, new Block(properties));
    }

    private static Block register(String name, Block block)
    {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
