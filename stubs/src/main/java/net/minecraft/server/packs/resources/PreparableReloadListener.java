// Stand-in for Minecraft's PreparableReloadListener (host): something that loads from the data when it is (re)loaded.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener
{
    /** Host: reads what it needs and applies it, at once. */
    void reload(ResourceManager manager);
}
