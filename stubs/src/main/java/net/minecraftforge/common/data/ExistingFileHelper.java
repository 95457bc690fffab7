// Stand-in for Forge's ExistingFileHelper (host): tells whether a resource the generated files name exists.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

public class ExistingFileHelper
{
    private final List<Path> packs;
    private final boolean enabled;

    /** The data generator's --existing folders; checks are on only when some are given. */
    public ExistingFileHelper(Collection<Path> packs, boolean enabled)
    {
        this.packs = List.copyOf(packs);
        this.enabled = enabled;
    }

    /** A path such as "assets/ava/sounds/x.ogg", looked for in the folders and on the class path; always true with checks off. */
    public boolean exists(String path)
    {
        return !enabled || packs.stream().anyMatch(p -> Files.exists(p.resolve(path))) || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
