// Stand-in for Minecraft 1.21.1's MobEffectInstance: an effect id and its duration in ticks.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public record MobEffectInstance(ResourceLocation effect, int duration) {}
