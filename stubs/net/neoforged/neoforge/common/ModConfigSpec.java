// Stand-in for NeoForge 21.1's ModConfigSpec: integer values with a comment, a default and a range,
// read from the config file that ModContainer.registerConfig loads.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    /**
     * Writes the default and comment of each value that is absent or outside its range, then takes
     * every value from the config.
     */
    public void correctAndAccept(CommentedConfig config) {
        for (IntValue value : values) {
            // An out-of-range number takes the default here, where the game clamps it to the
            // minimum or maximum.
            if (!(config.get(value.path) instanceof Number n) || n.longValue() < value.min || n.longValue() > value.max) {
                config.set(value.path, value.defaultValue);
            }
            config.setComment(value.path, " " + value.comment);
            value.value = config.<Number>get(value.path).intValue();
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, comment, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        private final String path;
        private final String comment;
        private final int defaultValue;
        private final int min;
        private final int max;
        private Integer value;

        private IntValue(String path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }
    }
}
