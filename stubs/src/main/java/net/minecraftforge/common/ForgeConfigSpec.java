// Stand-in for Forge's ForgeConfigSpec (host): values by dotted path with defaults, comments and ranges, kept in a TOML config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec
{
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;
    private Runnable saver = () -> {};

    private ForgeConfigSpec(List<ConfigValue<?>> values)
    {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public boolean isLoaded()
    {
        return config != null;
    }

    /** Takes a read config, putting defaults where a value is missing, of the wrong type or out of range; true if it had to change anything. */
    public boolean acceptConfig(CommentedConfig read)
    {
        boolean corrected = false;
        CommentedConfig fixed = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values)
        {
            Object raw = read.get(value.path);
            Object good = value.correct(raw);
            corrected |= good != raw;
            fixed.set(value.path, good);
        }
        config = fixed;
        return corrected;
    }

    /** The current values with their comments, in definition order. */
    public CommentedConfig toConfig()
    {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values)
        {
            out.set(value.path, config == null ? value.defaultValue : config.get(value.path));
            if (value.comment != null)
                out.setComment(value.path, value.comment);
        }
        return out;
    }

    public void setSaver(Runnable saver)
    {
        this.saver = saver;
    }

    public void unload()
    {
        config = null;
    }

    public static class Builder
    {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> prefix = new ArrayList<>();
        private List<String> comment = new ArrayList<>();

        public Builder comment(String... lines)
        {
            comment.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder push(String path)
        {
            prefix.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }

        public Builder pop()
        {
            prefix.remove(prefix.size() - 1);
            return this;
        }

        private <V, C extends ConfigValue<V>> C add(C value)
        {
            value.comment = comment.isEmpty() ? null : String.join("\n", comment);
            comment = new ArrayList<>();
            values.add(value);
            return value;
        }

        private List<String> path(String path)
        {
            List<String> full = new ArrayList<>(prefix);
            full.addAll(Arrays.asList(path.split("\\.")));
            return Collections.unmodifiableList(full);
        }

        public <T> ConfigValue<T> define(String path, T defaultValue)
        {
            return add(new ConfigValue<>(path(path), defaultValue, null, null));
        }

        public BooleanValue define(String path, boolean defaultValue)
        {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            comment("Range: " + min + " ~ " + max);
            return add(new IntValue(path(path), defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max)
        {
            comment("Range: " + min + " ~ " + max);
            return add(new LongValue(path(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max)
        {
            comment("Range: " + min + " ~ " + max);
            return add(new DoubleValue(path(path), defaultValue, min, max));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer)
        {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }

        public ForgeConfigSpec build()
        {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T>
    {
        private final List<String> path;
        private final T defaultValue;
        private final Comparable<Object> min;
        private final Comparable<Object> max;
        String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Comparable<?> min, Comparable<?> max)
        {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = (Comparable<Object>) min;
            this.max = (Comparable<Object>) max;
        }

        public List<String> getPath()
        {
            return path;
        }

        public T getDefault()
        {
            return defaultValue;
        }

        /** Converts a number read from the file to this value's type, or gives null. */
        Object convert(Object raw)
        {
            return raw != null && defaultValue.getClass().isInstance(raw) ? raw : null;
        }

        Object correct(Object raw)
        {
            Object value = convert(raw);
            if (value == null)
                return defaultValue;
            if (min != null && min.compareTo(value) > 0)
                return min;
            if (max != null && max.compareTo(value) < 0)
                return max;
            return value.equals(raw) ? raw : value;
        }

        @Override
        public T get()
        {
            if (spec == null || spec.config == null)
                return defaultValue;
            Object value = convert(spec.config.get(path));
            return value == null ? defaultValue : (T) value;
        }

        public void set(T value)
        {
            if (spec == null || spec.config == null)
                throw new IllegalStateException("Cannot set config value before config is loaded: " + String.join(".", path));
            spec.config.set(path, value);
            // Forge's set only changes the loaded value and leaves writing to a separate save
            // call, but here every set also runs the saver given to setSaver.
            save();
        }

        public void save()
        {
            spec.saver.run();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
        BooleanValue(List<String> path, boolean defaultValue)
        {
            super(path, defaultValue, null, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer>
    {
        IntValue(List<String> path, int defaultValue, int min, int max)
        {
            super(path, defaultValue, min, max);
        }

        @Override
        Object convert(Object raw)
        {
            return raw instanceof Number n ? (Object) n.intValue() : null;
        }
    }

    public static class LongValue extends ConfigValue<Long>
    {
        LongValue(List<String> path, long defaultValue, long min, long max)
        {
            super(path, defaultValue, min, max);
        }

        @Override
        Object convert(Object raw)
        {
            return raw instanceof Number n ? (Object) n.longValue() : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double>
    {
        DoubleValue(List<String> path, double defaultValue, double min, double max)
        {
            super(path, defaultValue, min, max);
        }

        @Override
        Object convert(Object raw)
        {
            return raw instanceof Number n ? (Object) n.doubleValue() : null;
        }
    }
}
