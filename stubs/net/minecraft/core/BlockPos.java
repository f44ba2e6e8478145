// Stand-in for Minecraft 1.21.1's BlockPos: a block position with value equality.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public String toShortString() { return x + ", " + y + ", " + z; }
}
