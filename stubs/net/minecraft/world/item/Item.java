// Stand-in for Minecraft 1.21.1's Item: its properties and the hooks the game calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    final int maxStackSize;
    final int maxDamage;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }

        /** A damageable item does not stack. */
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }

        /** Rarity and fire resistance only show in the game's tooltips and item entities. */
        public Properties rarity(Rarity value) { return this; }
        public Properties fireResistant() { return this; }
    }
}
