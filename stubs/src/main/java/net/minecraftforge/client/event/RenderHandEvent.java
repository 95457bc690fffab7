// Stand-in for Forge's RenderHandEvent (host): fired on the FORGE bus before a first-person hand is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds the inputs for drawing one first-person hand and hands them back unchanged through
 * getters, checking none of them.
 */
@Cancelable
public class RenderHandEvent extends Event
{
    private final InteractionHand hand;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int light;
    private final float partialTick, interpolatedPitch, swingProgress, equipProgress;
    private final ItemStack stack;

    public RenderHandEvent(InteractionHand hand, PoseStack poseStack, MultiBufferSource buffers, int light, float partialTick, float interpolatedPitch, float swingProgress, float equipProgress, ItemStack stack)
    {
        this.hand = hand;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.light = light;
        this.partialTick = partialTick;
        this.interpolatedPitch = interpolatedPitch;
        this.swingProgress = swingProgress;
        this.equipProgress = equipProgress;
        this.stack = stack;
    }

    public InteractionHand getHand()
    {
        return hand;
    }

    public PoseStack getPoseStack()
    {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource()
    {
        return buffers;
    }

    public int getPackedLight()
    {
        return light;
    }

    public float getPartialTick()
    {
        return partialTick;
    }

    public float getInterpolatedPitch()
    {
        return interpolatedPitch;
    }

    public float getSwingProgress()
    {
        return swingProgress;
    }

    public float getEquipProgress()
    {
        return equipProgress;
    }

    public ItemStack getItemStack()
    {
        return stack;
    }
}
