/*
 * Carries what a listener needs to pose one first-person hand holding a gun: the hand, the pose
 * stack, the buffers and light, the frame's partial ticks, three view floats, the held stack, an
 * AVAItemGun and the gun state. The base class only stores these, each in a public final field, so
 * the pose stack is the one thing a listener can change, and changes land on the caller's own
 * object. The two subclasses add nothing but their class, so a listener picks the step it reacts
 * to by the event type it subscribes to, and reads the Type field for the state.
 */
package renmelio.ava.events.forge;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import renmelio.ava.items.guns.AVAItemGun;

/**
 * Client, FORGE bus: the first-person hands of a gun are about to be placed (Transformation) or
 * animated (Animation) for one of the gun's states; listeners may change the pose stack.
 */
public class AVARenderHandEvent extends Event
{
    public final InteractionHand hand;
    public final PoseStack stack;
    public final MultiBufferSource buffers;
    public final int light;
    public final float partialTicks;
    public final float pitch;
    public final float swing;
    public final float equipProgress;
    public final ItemStack item;
    public final AVAItemGun master;
    public final Type type;

    /**
     * Stores each argument as given, in field order, with no checks, so a null passed in reaches
     * listeners unchanged.
     */
    public AVARenderHandEvent(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
    {
        this.hand = hand;
        this.stack = stack;
        this.buffers = buffers;
        this.light = light;
        this.partialTicks = partialTicks;
        this.pitch = pitch;
        this.swing = swing;
        this.equipProgress = equipProgress;
        this.item = item;
        this.master = master;
        this.type = type;
    }

    /**
     * Takes the same eleven values as the base; being its own class is what lets a listener
     * subscribe to this step alone.
     */
    public static class Transformation extends AVARenderHandEvent
    {
        public Transformation(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
        {
            super(hand, stack, buffers, light, partialTicks, pitch, swing, equipProgress, item, master, type);
        }
    }

    public static class Animation extends AVARenderHandEvent
    {
        public Animation(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
        {
            super(hand, stack, buffers, light, partialTicks, pitch, swing, equipProgress, item, master, type);
        }
    }

    /**
     * The gun's state the hands are drawn in.
     */
    public enum Type
    {
        IDLE,
        FIRE,
        AIM,
        RUN,
        RELOAD,
        DRAW
    }
}
