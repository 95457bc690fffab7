// Stand-in for DataFixerUpper's RecordCodecBuilder (library): one field of a record codec, or the whole record.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F>
{
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec)
    {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec)
    {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
    {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
    {
        return mapCodec(builder).codec();
    }

    private DataResult<JsonObject> encode(JsonOps ops, O value)
    {
        return codec.encode(ops, getter.apply(value));
    }

    /**
     * This Instance groups one to eight fields, where the library's Instance goes up to sixteen.
     */
    public static final class Instance<O>
    {
        @SafeVarargs
        private <P extends Product<O>> P with(P product, RecordCodecBuilder<O, ?>... fields)
        {
            product.fields = fields;
            return product;
        }

        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1)
        {
            return with(new P1<>(), t1);
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2)
        {
            return with(new P2<>(), t1, t2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3)
        {
            return with(new P3<>(), t1, t2, t3);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4)
        {
            return with(new P4<>(), t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5)
        {
            return with(new P5<>(), t1, t2, t3, t4, t5);
        }

        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6)
        {
            return with(new P6<>(), t1, t2, t3, t4, t5, t6);
        }

        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7)
        {
            return with(new P7<>(), t1, t2, t3, t4, t5, t6, t7);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8)
        {
            return with(new P8<>(), t1, t2, t3, t4, t5, t6, t7, t8);
        }
    }

    /** Decoding reads every field and stops at the first error; encoding writes every field into one object. */
    static class Product<O>
    {
        RecordCodecBuilder<O, ?>[] fields;

        RecordCodecBuilder<O, O> build(Function<Object[], O> make)
        {
            return of(o -> o, new MapCodec<>((ops, map) ->
            {
                Object[] a = new Object[fields.length];
                for (int i = 0; i < a.length; i++)
                {
                    // When fields fail, the library goes on and joins every failing field's
                    // message with "; ". This returns only the first failing field's message and
                    // drops any partial value.
                    DataResult<?> r = fields[i].codec.decode(ops, map);
                    if (r.error().isPresent())
                        return DataResult.error(r.error().get().message());
                    a[i] = r.result().orElse(null);
                }
                return DataResult.success(make.apply(a));
            }, (ops, value) ->
            {
                JsonObject out = new JsonObject();
                for (RecordCodecBuilder<O, ?> f : fields)
                {
                    DataResult<JsonObject> r = f.encode(ops, value);
                    if (r.error().isPresent())
                        return r;
                    r.result().get().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                }
                return DataResult.success(out);
            }));
        }
    }

    public static final class P1<O, T1> extends Product<O>
    {
        /**
         * The Instance argument is ignored: build alone makes the record codec, whereas the
         * library's apply combines the fields through the instance.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function<T1, O> f)
        {
            return build(a -> f.apply((T1) a[0]));
        }
    }

    public static final class P2<O, T1, T2> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, BiFunction<T1, T2, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1]));
        }
    }

    public static final class P3<O, T1, T2, T3> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function3<T1, T2, T3, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }

    public static final class P4<O, T1, T2, T3, T4> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function4<T1, T2, T3, T4, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
        }
    }

    public static final class P5<O, T1, T2, T3, T4, T5> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function5<T1, T2, T3, T4, T5, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4]));
        }
    }

    public static final class P6<O, T1, T2, T3, T4, T5, T6> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function6<T1, T2, T3, T4, T5, T6, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
        }
    }

    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function7<T1, T2, T3, T4, T5, T6, T7, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
        }
    }

    public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends Product<O>
    {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function8<T1, T2, T3, T4, T5, T6, T7, T8, O> f)
        {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7]));
        }
    }
}
