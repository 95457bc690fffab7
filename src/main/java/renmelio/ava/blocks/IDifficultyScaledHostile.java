/*
 * Default methods that turn a Difficulty into a damage multiplier and a spread multiplier. Damage
 * rises by 0.075 per step, from 0.2 at PEACEFUL to 0.425 at HARD. Spread falls by 0.125 per step,
 * from 2.25 to 1.875. Any other constant keeps the starting 1.
 */
package renmelio.ava.blocks;

import net.minecraft.world.Difficulty;

public interface IDifficultyScaledHostile
{
	default float getDamageScale(Difficulty difficulty)
	{
		float multiplier = 1;
		switch (difficulty)
		{
			case PEACEFUL:
			{
				multiplier *= 0.2F;
			}
			break;
			case EASY:
			{
				multiplier *= 0.275F;
			}
			break;
			case NORMAL:
			{
				multiplier *= 0.35F;
			}
			break;
			case HARD:
			{
				multiplier *= 0.425F;
			}
			break;
		}
		return multiplier;
	}
	
	default float getSpreadScale(Difficulty difficulty)
	{
		float multiplier = 1;
		switch (difficulty)
		{
			case PEACEFUL:
			{
				multiplier *= 2.25F;
			}
			break;
			case EASY:
			{
				multiplier *= 2.125F;
			}
			break;
			case NORMAL:
			{
				multiplier *= 2F;
			}
			break;
			case HARD:
			{
				multiplier *= 1.875F;
			}
			break;
		}
		return multiplier;
	}
}
