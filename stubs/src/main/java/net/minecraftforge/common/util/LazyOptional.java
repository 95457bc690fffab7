// Stand-in for Forge's LazyOptional (host): a capability value made on first use, or nothing.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

public class LazyOptional<T>
{
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable
    private final NonNullSupplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier)
    {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier)
    {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty()
    {
        return (LazyOptional<T>) EMPTY;
    }

    public <X> LazyOptional<X> cast()
    {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T get()
    {
        if (!valid || supplier == null)
            return null;
        // If the supplier gives null, this stub reports the value as absent and asks the supplier
        // again on the next call, while Forge throws.
        if (value == null)
            value = supplier.get();
        return value;
    }

    public boolean isPresent()
    {
        // This stub runs the supplier to answer, while Forge only checks for a valid supplier.
        return get() != null;
    }

    public void ifPresent(Consumer<? super T> consumer)
    {
        T t = get();
        if (t != null)
            consumer.accept(t);
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper)
    {
        return resolve().map(mapper);
    }

    public Optional<T> resolve()
    {
        return Optional.ofNullable(get());
    }

    public T orElse(T other)
    {
        T t = get();
        return t != null ? t : other;
    }

    public <X extends Throwable> T orElseThrow(java.util.function.Supplier<? extends X> exception) throws X
    {
        T t = get();
        if (t == null)
            throw exception.get();
        return t;
    }

    public T orElseThrow()
    {
        return resolve().orElseThrow();
    }

    public void invalidate()
    {
        if (this != EMPTY)
            valid = false;
    }
}
