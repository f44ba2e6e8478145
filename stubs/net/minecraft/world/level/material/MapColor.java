// Stand-in for Minecraft 1.21.1's MapColor: the colours the mod's blocks name.
package net.minecraft.world.level.material;

public enum MapColor {
    WOOL, WATER, METAL, STONE, COLOR_GRAY, COLOR_GREEN, COLOR_PURPLE, DIAMOND, RAW_IRON, WARPED_NYLIUM,
    TERRACOTTA_ORANGE, TERRACOTTA_MAGENTA, TERRACOTTA_LIGHT_GREEN, TERRACOTTA_LIGHT_GRAY, TERRACOTTA_CYAN
}
