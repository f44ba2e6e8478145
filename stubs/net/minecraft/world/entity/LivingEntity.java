// Stand-in for Minecraft 1.21.1's LivingEntity: health and active effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final float health;
    private final List<MobEffectInstance> activeEffects = new ArrayList<>();

    public LivingEntity(Level level, String name, float health) {
        super(level, name);
        this.health = health;
    }

    public float getHealth() { return health; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects; }
    /**
     * A second instance of an effect that is already active is kept as its own entry here, while
     * Minecraft keeps one instance per effect and merges the two.
     */
    public boolean addEffect(MobEffectInstance effect) { return activeEffects.add(effect); }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }
}
