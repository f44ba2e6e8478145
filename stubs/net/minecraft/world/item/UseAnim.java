// Stand-in for Minecraft 1.21.1's UseAnim: the animation of an item in use.
package net.minecraft.world.item;

public enum UseAnim { NONE }
