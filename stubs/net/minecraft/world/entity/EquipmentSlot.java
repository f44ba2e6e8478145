// Stand-in for Minecraft 1.21.1's EquipmentSlot: the two hand slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
