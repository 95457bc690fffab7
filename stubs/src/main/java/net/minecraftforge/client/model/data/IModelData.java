// Stand-in for Forge's IModelData (host): extra data a model is asked with.
package net.minecraftforge.client.model.data;

public interface IModelData
{
}
