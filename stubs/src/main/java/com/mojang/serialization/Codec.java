// Stand-in for DataFixerUpper's Codec (library): decodes and encodes one value as Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A>
{
    /**
     * Only a JSON string decodes here; DataFixerUpper's JsonOps also reads a JSON number as its
     * text.
     */
    Codec<String> STRING = of((ops, s) -> DataResult.success(new JsonPrimitive(s)), (ops, j) -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isString() ? DataResult.success(j.getAsString()) : DataResult.error("Not a string: " + j));
    /**
     * Only a JSON boolean decodes here; JsonOps also takes a number, true when its byte value is
     * non-zero.
     */
    Codec<Boolean> BOOL = of((ops, b) -> DataResult.success(new JsonPrimitive(b)), (ops, j) -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isBoolean() ? DataResult.success(j.getAsBoolean()) : DataResult.error("Not a boolean: " + j));
    Codec<Integer> INT = number(Number::intValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    DataResult<A> parse(JsonOps ops, JsonElement json);

    DataResult<JsonElement> encodeStart(JsonOps ops, A value);

    static <A> Codec<A> of(BiFunction<JsonOps, A, DataResult<JsonElement>> encoder, BiFunction<JsonOps, JsonElement, DataResult<A>> decoder)
    {
        return new Codec<>()
        {
            @Override
            public DataResult<A> parse(JsonOps ops, JsonElement json)
            {
                return decoder.apply(ops, json);
            }

            @Override
            public DataResult<JsonElement> encodeStart(JsonOps ops, A value)
            {
                return encoder.apply(ops, value);
            }
        };
    }

    private static <N extends Number> Codec<N> number(Function<Number, N> cast)
    {
        // Only a JSON number decodes here; JsonOps also reads a JSON boolean as 1 or 0.
        return of((ops, n) -> DataResult.success(new JsonPrimitive(n)), (ops, j) -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber() ? DataResult.success(cast.apply(j.getAsNumber())) : DataResult.error("Not a number: " + j));
    }

    private static JsonObject object(String key, JsonElement value)
    {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static Codec<Integer> intRange(int min, int max)
    {
        Function<Integer, DataResult<Integer>> check = i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error("Value " + i + " outside of range [" + min + ":" + max + "]");
        return INT.flatXmap(check, check);
    }

    static <A> Codec<List<A>> list(Codec<A> codec)
    {
        return of((ops, list) ->
        {
            JsonArray out = new JsonArray();
            for (A a : list)
            {
                DataResult<JsonElement> r = codec.encodeStart(ops, a);
                if (r.error().isPresent())
                    return r;
                out.add(r.result().get());
            }
            return DataResult.success(out);
        }, (ops, j) ->
        {
            if (!j.isJsonArray())
                return DataResult.error("Not a JSON array: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray())
            {
                DataResult<A> r = codec.parse(ops, e);
                if (r.error().isPresent())
                    return DataResult.error(r.error().get().message());
                out.add(r.result().orElse(null));
            }
            return DataResult.success(out);
        });
    }

    /** Keys are JSON object keys, so the key codec must read and write strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values)
    {
        return of((ops, map) ->
        {
            JsonObject out = new JsonObject();
            for (Map.Entry<K, V> e : map.entrySet())
            {
                DataResult<JsonElement> k = keys.encodeStart(ops, e.getKey()), v = values.encodeStart(ops, e.getValue());
                if (k.error().isPresent() || v.error().isPresent())
                    return k.error().isPresent() ? k : v;
                if (!k.result().get().isJsonPrimitive())
                    return DataResult.error("Map key is not a string: " + k.result().get());
                out.add(k.result().get().getAsString(), v.result().get());
            }
            return DataResult.success(out);
        }, (ops, j) ->
        {
            if (!j.isJsonObject())
                return DataResult.error("Not a JSON object: " + j);
            Map<K, V> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet())
            {
                DataResult<K> k = keys.parse(ops, new JsonPrimitive(e.getKey()));
                DataResult<V> v = values.parse(ops, e.getValue());
                if (k.error().isPresent() || v.error().isPresent())
                    return DataResult.error((k.error().isPresent() ? k : v).error().get().message());
                out.put(k.result().get(), v.result().get());
            }
            return DataResult.success(out);
        });
    }

    /** Tries the first codec, then the second. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second)
    {
        return of((ops, e) -> e.map(f -> first.encodeStart(ops, f), s -> second.encodeStart(ops, s)), (ops, j) ->
        {
            DataResult<F> f = first.parse(ops, j);
            DataResult<S> s = second.parse(ops, j);
            return f.error().isEmpty() ? f.map(Either::left) : s.error().isEmpty() ? s.map(Either::right)
                : DataResult.error("Failed to parse either. First: " + f.error().get().message() + "; Second: " + s.error().get().message());
        });
    }

    default MapCodec<A> fieldOf(String name)
    {
        return new MapCodec<>((ops, m) -> m.has(name) ? parse(ops, m.get(name)) : DataResult.error("No key " + name + " in MapLike[" + m + "]"), (ops, a) -> encodeStart(ops, a).map(j -> object(name, j)));
    }

    /** A missing key or a JSON null is empty; an empty value writes no key. */
    default MapCodec<Optional<A>> optionalFieldOf(String name)
    {
        return new MapCodec<>((ops, m) -> m.has(name) && !m.get(name).isJsonNull() ? parse(ops, m.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
            (ops, a) -> a.isPresent() ? encodeStart(ops, a.get()).map(j -> object(name, j)) : DataResult.success(new JsonObject()));
    }

    /** The default value writes no key. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue)
    {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from)
    {
        return of((ops, s) -> from.apply(s).flatMap(a -> encodeStart(ops, a)), (ops, j) -> parse(ops, j).flatMap(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from)
    {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
    {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default Codec<List<A>> listOf()
    {
        return list(this);
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec)
    {
        return dispatch("type", type, codec);
    }

    /**
     * The value's codec reads the whole object (key included) and must write an object; the key is
     * written first and replaces any same-named field of the value.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String key, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec)
    {
        return of((ops, e) -> encodeStart(ops, type.apply(e)).flatMap(k -> ((Codec<E>) codec.apply(type.apply(e))).encodeStart(ops, e).flatMap(v ->
        {
            // A value that is not an object fails here; DataFixerUpper's dispatch writes a plain
            // codec's value under a "value" key beside the type key and decodes it from that key.
            if (!v.isJsonObject())
                return DataResult.error("Dispatched value is not a JSON object: " + v);
            JsonObject out = object(key, k);
            v.getAsJsonObject().entrySet().stream().filter(f -> !f.getKey().equals(key)).forEach(f -> out.add(f.getKey(), f.getValue()));
            return DataResult.success(out);
        })), (ops, j) -> j.isJsonObject() && j.getAsJsonObject().has(key)
            ? parse(ops, j.getAsJsonObject().get(key)).flatMap(t -> ((Codec<E>) codec.apply(t)).parse(ops, j))
            : DataResult.error("No key " + key + " in MapLike[" + j + "]"));
    }
}
