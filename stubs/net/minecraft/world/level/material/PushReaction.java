// Stand-in for Minecraft 1.21.1's PushReaction: how a block takes a piston's push.
package net.minecraft.world.level.material;

public enum PushReaction { BLOCK }
