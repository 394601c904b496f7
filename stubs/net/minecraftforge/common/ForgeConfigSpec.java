// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Values by path, read from the night-config Config that the host loads into the spec. A value
 * that is missing, of the wrong type or out of range reads as its default.
 */
public class ForgeConfigSpec {
    private Config Loaded;

    private ForgeConfigSpec() {
    }

    public void setConfig(Config Loaded) {
        this.Loaded = Loaded;
    }

    public static class Builder {
        private final List<String> Section = new ArrayList<>();
        private final List<ConfigValue<?>> Values = new ArrayList<>();

        /**
         * Comments are dropped in this stub; the host keeps them and writes them above the value
         * in the config file.
         */
        public Builder comment(String... Lines) {
            return this;
        }

        /**
         * The key is ignored here; the host keeps it for the value's label in the config screen.
         */
        public Builder translation(String Key) {
            return this;
        }

        public Builder push(String Name) {
            Section.add(Name);
            return this;
        }

        public BooleanValue define(String Name, boolean Default) {
            return Add(new BooleanValue(Path(Name), Default));
        }

        public DoubleValue defineInRange(String Name, double Default, double Min, double Max) {
            return Add(new DoubleValue(Path(Name), Default, Min, Max));
        }

        public IntValue defineInRange(String Name, int Default, int Min, int Max) {
            return Add(new IntValue(Path(Name), Default, Min, Max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String Name, List<? extends T> Default, Predicate<Object> Element) {
            return Add(new ConfigValue<>(Path(Name), Default, Read -> Read instanceof List<?> Entries && !Entries.isEmpty() && Entries.stream().allMatch(Element), List.class::cast));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String Name, List<? extends T> Default, Predicate<Object> Element) {
            return Add(new ConfigValue<>(Path(Name), Default, Read -> Read instanceof List<?> Entries && Entries.stream().allMatch(Element), List.class::cast));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec Spec = new ForgeConfigSpec();
            Values.forEach(Value -> Value.Spec = Spec);
            return Spec;
        }

        private List<String> Path(String Name) {
            List<String> Full = new ArrayList<>(Section);
            Full.add(Name);
            return Full;
        }

        private <V extends ConfigValue<?>> V Add(V Value) {
            Values.add(Value);
            return Value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> Path;
        private final T Default;
        private final Predicate<Object> Valid;
        private final Function<Object, ?> Convert;
        private ForgeConfigSpec Spec;

        ConfigValue(List<String> Path, T Default, Predicate<Object> Valid, Function<Object, ?> Convert) {
            this.Path = Path;
            this.Default = Default;
            this.Valid = Valid;
            this.Convert = Convert;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (Spec == null || Spec.Loaded == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + Path);
            Object Read = Spec.Loaded.get(Path);
            // Each read checks the loaded value afresh and falls back to the default, without
            // caching or writing the default back, whereas the host corrects bad values in the
            // file when it loads it.
            return Read != null && Valid.test(Read) ? (T) Convert.apply(Read) : Default;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> Path, boolean Default) {
            super(Path, Default, Boolean.class::isInstance, Read -> Read);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> Path, double Default, double Min, double Max) {
            super(Path, Default, Read -> Read instanceof Number Value && Value.doubleValue() >= Min && Value.doubleValue() <= Max, Read -> ((Number) Read).doubleValue());
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> Path, int Default, int Min, int Max) {
            super(Path, Default, Read -> (Read instanceof Integer || Read instanceof Long) && ((Number) Read).longValue() >= Min && ((Number) Read).longValue() <= Max, Read -> ((Number) Read).intValue());
        }
    }
}
