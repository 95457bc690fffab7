package renmelio.ava.misc;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AVAConstants
{
    /**
     * The vanilla blocks that get thin and wall-thin pillars, each once.
     */
    public static Iterable<Block> getAllClassicBlocks()
    {
        return List.of(Blocks.f_50069_, Blocks.f_50652_, Blocks.f_50705_, Blocks.f_50470_);
    }
}
