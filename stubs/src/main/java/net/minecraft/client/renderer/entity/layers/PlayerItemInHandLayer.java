// Stand-in for Minecraft's PlayerItemInHandLayer (host): a player's held items.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft's, it does not draw a spyglass in use at the head.
 */
public class PlayerItemInHandLayer<T extends Player, M extends HumanoidModel<T>> extends ItemInHandLayer<T, M>
{
    public PlayerItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer)
    {
        super(renderer, itemInHandRenderer);
    }
}
