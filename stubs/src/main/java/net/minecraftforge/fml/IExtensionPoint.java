// Stand-in for Forge's IExtensionPoint (host): the type of a mod extension, registered through ModLoadingContext.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record>
{
}
