/*
 * A keyframe that pairs a tick count with the Perspective shown from that tick, interpolated
 * linearly toward the following keyframe.
 */
package renmelio.ava.misc.renderers;

import renmelio.ava.util.AVAClientUtil;

public class Animation
{
    public final int targetTicks;
    public final Perspective target3f;
    public Animation(int targetTicks, Perspective target3f)
    {
        this.targetTicks = targetTicks;
        this.target3f = target3f;
    }
    
    /**
     * Before this keyframe's tick, its own pose is returned; otherwise progress is (currentTicks -
     * targetTicks) divided by the gap, so keyframes at 10 and 20 give 0.5 at tick 15. Progress is
     * not clamped here, so ticks past the next keyframe give values above 1.
     */
    public Perspective getPerspectiveInBetween(Animation nextAnimation, int currentTicks)
    {
        if (currentTicks < targetTicks)
            return target3f;
        Perspective next3f = nextAnimation.target3f;
        int ticksDiff = nextAnimation.targetTicks - this.targetTicks;
        if (ticksDiff == 0)
            return nextAnimation.target3f;
        float progress = (float) (currentTicks - this.targetTicks) / ticksDiff;
        return new Perspective(AVAClientUtil.lerpVector3f(target3f.rotation, next3f.rotation, progress), AVAClientUtil.lerpVector3f(target3f.translation, next3f.translation, progress), AVAClientUtil.lerpVector3f(target3f.scale, next3f.scale, progress));
    }

    @Override
    public String toString()
    {
        return "Animation{" +
                "targetTicks=" + targetTicks +
                ", target3f=" + target3f +
                '}';
    }
}
