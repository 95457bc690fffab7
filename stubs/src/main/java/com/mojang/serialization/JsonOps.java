// Stand-in for DataFixerUpper's JsonOps (library): the one format (Gson JSON) the codecs read and write.
package com.mojang.serialization;

/** Passed through every codec; the host may extend it to carry lookups (e.g. registries). */
public class JsonOps
{
    public static final JsonOps INSTANCE = new JsonOps();
}
