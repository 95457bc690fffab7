/*
 * A Block that keeps a reference to another Block as its parent. Each new instance adds itself to
 * the static PARENT_BLOCKS list in construction order.
 */
package renmelio.ava.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;

public class ParentBlock extends Block
{
	/**
	 * Appended from every constructor call and never cleared here.
	 */
	public static final List<Block> PARENT_BLOCKS = new ArrayList<>();
	private final Block parent;
	
	public ParentBlock(Properties properties, Block parent)
	{
		super(properties);
		this.parent = parent;
		PARENT_BLOCKS.add(this);
	}
	
	public Block getParent()
	{
		return parent;
	}
}
