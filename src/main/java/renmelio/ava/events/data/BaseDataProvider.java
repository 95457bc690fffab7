package renmelio.ava.events.data;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

/**
 * The base of the mod's own JSON writers: they write under the generator's output folder.
 */
public abstract class BaseDataProvider implements DataProvider
{
    protected final DataGenerator dataGenerator;

    public BaseDataProvider(DataGenerator generator)
    {
        dataGenerator = generator;
    }
}
