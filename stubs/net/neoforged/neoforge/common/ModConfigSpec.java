// Stand-in for NeoForge, on night-config's ConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;

public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Config values = Config.inMemory();
    // host: loads a parsed file; missing or bad values get their defaults
    public void load(Config file) { spec.correct(file); values.putAll(file); }
    public static class Builder {
        private final ModConfigSpec built = new ModConfigSpec();
        /**
         * The comment is dropped, not written to the file.
         */
        public Builder comment(String comment) { return this; }
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            built.spec.define(path, defaultValue);
            return new ConfigValue<>(built.values, path, defaultValue);
        }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return new DoubleValue(built.values, path, defaultValue);
        }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return new IntValue(built.values, path, defaultValue);
        }
        public ModConfigSpec build() { return built; }
    }
    public static class ConfigValue<T> {
        private final Config config;
        private final String path;
        ConfigValue(Config config, String path, T defaultValue) { this.config = config; this.path = path; config.set(path, defaultValue); }
        /**
         * Gives the default before any load; NeoForge throws then.
         */
        public T get() { return config.get(path); }
        public void set(T value) { config.set(path, value); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Config config, String path, Double defaultValue) { super(config, path, defaultValue); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Config config, String path, Integer defaultValue) { super(config, path, defaultValue); }
    }
}
