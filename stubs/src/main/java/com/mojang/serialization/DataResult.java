// Stand-in for DataFixerUpper's DataResult (library): a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class DataResult<R>
{
    private final R value;
    private final String message;

    private DataResult(R value, String message)
    {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value)
    {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message)
    {
        return new DataResult<>(null, message);
    }

    public Optional<R> result()
    {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<PartialResult> error()
    {
        return message == null ? Optional.empty() : Optional.of(new PartialResult(message));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f)
    {
        return message == null ? success(f.apply(value)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f)
    {
        return message == null ? f.apply(value) : error(message);
    }

    /** Partial results are not kept, so allowPartial changes nothing. */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError)
    {
        if (message == null)
            return value;
        onError.accept(message);
        throw new RuntimeException(message);
    }

    public Optional<R> resultOrPartial(Consumer<String> onError)
    {
        // An error never keeps a partial value in this stub, so onError gets the message and the
        // result is empty. The library returns the partial value when an error holds one.
        error().ifPresent(e -> onError.accept(message));
        return result();
    }

    @Override
    public String toString()
    {
        return message == null ? "DataResult.success[" + value + "]" : "DataResult.error[" + message + "]";
    }

    public record PartialResult(String message)
    {
    }
}
