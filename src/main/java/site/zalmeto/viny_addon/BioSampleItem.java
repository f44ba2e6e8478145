/*
 * Defines an item bound at construction to one of three sample tiers. Each tier fixes a level, a
 * fire-resistance flag, a temperature threshold and a display label. While the item sits in an
 * entity's inventory, inventoryTick puts out a burning living holder when the tier is fire
 * resistant. isCompatibleWithMachinery compares a machinery tier against the sample's tier level.
 */
package site.zalmeto.viny_addon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BioSampleItem extends Item {

    /**
     * Fixed for the item's lifetime; every tier-dependent query below reads its values from this
     * constant.
     */
    private final SampleTier tier;

    public BioSampleItem(Properties properties, SampleTier tier) {
        super(properties);
        this.tier = tier;
    }

    public enum SampleTier {
        TIER_1(1, false, 0.0f, "§7Common"),
        TIER_2(2, false, 5.0f, "§bUncommon"),
        TIER_3(3, true, 15.0f, "§dRare");

        private final int tierLevel;
        private final boolean fireResistant;
        private final float temperatureThreshold;
        private final String displayName;

        SampleTier(int tierLevel, boolean fireResistant, float temperatureThreshold, String displayName) {
            this.tierLevel = tierLevel;
            this.fireResistant = fireResistant;
            this.temperatureThreshold = temperatureThreshold;
            this.displayName = displayName;
        }

        public int getTierLevel() { return tierLevel; }
        public boolean isFireResistant() { return fireResistant; }
        public float getTemperatureThreshold() { return temperatureThreshold; }
        public String getDisplayName() { return displayName; }
    }

    public SampleTier getTier() {
        return tier;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotIndex, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotIndex, isSelected);

        // Only TIER_3 sets fireResistant, so only rare samples do this, and only when carried by a
        // living entity.
        if (tier.isFireResistant() && entity instanceof LivingEntity living) {
            // Fire-resistant samples extinguish the entity carrying them
            if (living.isOnFire()) {
                // Setting the remaining fire ticks to zero ends the burn on the same tick the
                // check runs.
                living.setRemainingFireTicks(0);
            }
        }
    }

    public String getTierDisplayName() {
        return tier.getDisplayName();
    }

    /**
     * Passes when the machinery tier is at least the sample's level: a TIER_2 sample (level 2)
     * works with machinery tier 2 or 3 but not 1.
     */
    public boolean isCompatibleWithMachinery(int machineryTier) {
        return machineryTier >= tier.getTierLevel();
    }
}
