package renmelio.ava.misc;

import java.util.function.Function;

import javax.annotation.Nullable;

/**
 * Two values, either of which may be missing (null).
 */
public class Pair<A, B>
{
    @Nullable
    private A a;
    @Nullable
    private B b;

    private Pair(@Nullable A a, @Nullable B b)
    {
        this.a = a;
        this.b = b;
    }

    public static <A, B> Pair<A, B> of(@Nullable A a, @Nullable B b)
    {
        return new Pair<>(a, b);
    }

    public A getA()
    {
        return a;
    }

    public B getB()
    {
        return b;
    }

    public boolean hasA()
    {
        return a != null;
    }

    public boolean hasB()
    {
        return b != null;
    }

    /**
     * Changes both values in place.
     */
    public Pair<A, B> map(Function<A, A> mapA, Function<B, B> mapB)
    {
        a = mapA.apply(a);
        b = mapB.apply(b);
        return this;
    }
}
