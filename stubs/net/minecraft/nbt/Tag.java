// Stand-in for Minecraft 1.21.1's NBT Tag: the common type of saved values.
package net.minecraft.nbt;

public interface Tag {}
