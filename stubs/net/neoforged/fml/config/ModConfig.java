// Stand-in for NeoForge 21.1's ModConfig: the kinds of config file.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON;

        public String extension() { return name().toLowerCase(); }
    }
}
