// Stand-in for DataFixerUpper's MapCodec (library): reads and writes some fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Unlike the library's abstract MapCodec, which works over any DynamicOps and map-like input, this
 * one handles only JsonOps and Gson JsonObjects, through the two given functions.
 */
public class MapCodec<A>
{
    private final BiFunction<JsonOps, JsonObject, DataResult<A>> decoder;
    private final BiFunction<JsonOps, A, DataResult<JsonObject>> encoder;

    /** The encoder returns a new object holding only this codec's fields. */
    public MapCodec(BiFunction<JsonOps, JsonObject, DataResult<A>> decoder, BiFunction<JsonOps, A, DataResult<JsonObject>> encoder)
    {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public DataResult<A> decode(JsonOps ops, JsonObject map)
    {
        return decoder.apply(ops, map);
    }

    public DataResult<JsonObject> encode(JsonOps ops, A value)
    {
        return encoder.apply(ops, value);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
    {
        return RecordCodecBuilder.of(getter, this);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from)
    {
        return new MapCodec<>((ops, m) -> decode(ops, m).map(to), (ops, b) -> encode(ops, from.apply(b)));
    }

    public Codec<A> codec()
    {
        return Codec.of((ops, a) -> encode(ops, a).map(o -> o), (ops, j) -> j.isJsonObject() ? decode(ops, j.getAsJsonObject()) : DataResult.error("Not a JSON object: " + j));
    }
}
