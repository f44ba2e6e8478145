// Stand-in for Minecraft 1.21.1's chat Component: literal text, or a translation key shown as is
// (as the game shows a key that has no language entry).
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return text; }
}
