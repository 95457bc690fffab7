package renmelio.ava.misc;

import java.util.Objects;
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

    /**
     * A pair with neither value.
     */
    public static <A, B> Pair<A, B> empty()
    {
        return new Pair<>(null, null);
    }

    /**
     * Exchanges the two values in place.
     */
    public static <T> void swap(Pair<T, T> pair)
    {
        T a = pair.a;
        pair.a = pair.b;
        pair.b = a;
    }

    public A getA()
    {
        return a;
    }

    public B getB()
    {
        return b;
    }

    /**
     * Sets the second value in place.
     */
    public Pair<A, B> setB(@Nullable B b)
    {
        this.b = b;
        return this;
    }

    public boolean hasA()
    {
        return a != null;
    }

    public boolean hasB()
    {
        return b != null;
    }

    public boolean isEmpty()
    {
        return a == null && b == null;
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

    /**
     * A new pair of the mapped values; this one is left as it is.
     */
    public <C, D> Pair<C, D> mapNew(Function<A, C> mapA, Function<B, D> mapB)
    {
        return new Pair<>(mapA.apply(a), mapB.apply(b));
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Pair<?, ?> p && Objects.equals(a, p.a) && Objects.equals(b, p.b);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(a, b);
    }
}
