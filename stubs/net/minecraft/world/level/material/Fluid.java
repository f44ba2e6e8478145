// Stand-in for Minecraft 1.21.1's Fluid: a fluid kind, named by its registry id.
package net.minecraft.world.level.material;

public class Fluid {}
