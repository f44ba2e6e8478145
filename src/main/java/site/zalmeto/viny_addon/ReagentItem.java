/*
 * Item tied at construction to one of three reagent types. Each type fixes a display name, an
 * integer potency and a reaction time. Potency becomes a multiplier of 1 plus one tenth of the
 * potency. The methods that take a stack ignore it and answer from the item's own type, so every
 * stack of one item gives the same results.
 */
package site.zalmeto.viny_addon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class ReagentItem extends Item {

    /**
     * Set once in the constructor. Every query below reads this type.
     */
    private final ReagentType type;

    public ReagentItem(Properties properties, ReagentType type) {
        super(properties);
        this.type = type;
    }

    public enum ReagentType {
        CELLULAR_EXTRACT("Cellular Extract", 1, 60),
        ENZYMATIC_REAGENT("Enzymatic Reagent", 2, 120),
        CATALYST_COMPOUND("Catalyst Compound", 3, 180);

        private final String displayName;
        private final int potency;
        private final int reactionTime;

        ReagentType(String displayName, int potency, int reactionTime) {
            this.displayName = displayName;
            this.potency = potency;
            this.reactionTime = reactionTime;
        }

        public String getDisplayName() { return displayName; }
        public int getPotency() { return potency; }
        public int getReactionTime() { return reactionTime; }
    }

    public ReagentType getType() {
        return type;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // NONE gives the item no special use animation.
        return UseAnim.NONE;
    }

    /**
     * Example: CATALYST_COMPOUND has potency 3, giving 1.0 + 0.3, about 1.3 in float arithmetic.
     * CELLULAR_EXTRACT gives about 1.1.
     */
    public float getPotencyMultiplier() {
        return 1.0f + (type.getPotency() * 0.1f);
    }

    public int getReactionTime() {
        return type.getReactionTime();
    }

    // Returns this item's reagent type name; the stack is not consulted
    public String getReagentTypeFromStack(ItemStack stack) {
        // Returns the enum constant name, such as CATALYST_COMPOUND, not the display name.
        return this.type.name();
    }

    // Returns this item's potency multiplier; the stack is not consulted
    public float getPotencyForStack(ItemStack stack) {
        return getPotencyMultiplier();
    }
}
