/*
 * Declares twelve bio-material item kinds as enum constants, each pairing a registry name with a
 * supplier that builds the item, and registers them through its own deferred item register. The
 * mod constructor attaches ITEMS to the mod event bus and then calls initializeRegistrations,
 * which walks every constant once, registers its supplier under its name and records the returned
 * handle in a private map. getItem and getItemInstance read that map, so they return null until
 * initialization has run, and a handle's item can be resolved only after the item registry has
 * fired.
 */
package site.zalmeto.viny_addon;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Bio-material sample and reagent items.
 * Samples come in three tiers with increasing rarity and decreasing stack size.
 */
public class VinyBioItems {
    /**
     * A second item register in the same namespace as the one in VinyMod, so names here must not
     * clash with names registered there, such as pathogen_scanner.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(VinyMod.MODID);

    // Private tracking of registered items
    private static final Map<BioItemType, DeferredItem<Item>> REGISTERED_ITEMS = new HashMap<>();
    /**
     * Guards against a second pass, which would register every name again under the same
     * namespace.
     */
    private static boolean initialized = false;

    /**
     * Bio-material item definitions with properties
     */
    public enum BioItemType {
        // Pathogen Samples (different viral/bacterial specimens)
        PATHOGEN_SAMPLE_TIER_1(
            "pathogen_sample_tier_1",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(64),
                BioSampleItem.SampleTier.TIER_1
            )
        ),
        VIRUS_SAMPLE_TIER_1(
            "virus_sample_tier_1",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(64),
                BioSampleItem.SampleTier.TIER_1
            )
        ),
        BACTERIAL_CULTURE_TIER_1(
            "bacterial_culture_tier_1",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(64),
                BioSampleItem.SampleTier.TIER_1
            )
        ),

        // Advanced Samples
        PATHOGEN_SAMPLE_TIER_2(
            "pathogen_sample_tier_2",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(32)
                    .rarity(Rarity.UNCOMMON),
                BioSampleItem.SampleTier.TIER_2
            )
        ),
        VIRUS_SAMPLE_TIER_2(
            "virus_sample_tier_2",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(32)
                    .rarity(Rarity.UNCOMMON),
                BioSampleItem.SampleTier.TIER_2
            )
        ),
        BACTERIAL_CULTURE_TIER_2(
            "bacterial_culture_tier_2",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(32)
                    .rarity(Rarity.UNCOMMON),
                BioSampleItem.SampleTier.TIER_2
            )
        ),

        // Rare Samples (fire resistant)
        PATHOGEN_SAMPLE_TIER_3(
            "pathogen_sample_tier_3",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.RARE)
                    .fireResistant(),
                BioSampleItem.SampleTier.TIER_3
            )
        ),
        VIRUS_SAMPLE_TIER_3(
            "virus_sample_tier_3",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.RARE)
                    .fireResistant(),
                BioSampleItem.SampleTier.TIER_3
            )
        ),
        BACTERIAL_CULTURE_TIER_3(
            "bacterial_culture_tier_3",
            () -> new BioSampleItem(
                new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.RARE)
                    .fireResistant(),
                BioSampleItem.SampleTier.TIER_3
            )
        ),

        // Reagents
        CELLULAR_EXTRACT(
            "cellular_extract",
            () -> new ReagentItem(
                new Item.Properties().stacksTo(32),
                ReagentItem.ReagentType.CELLULAR_EXTRACT
            )
        ),
        /**
         * Reagents follow their own scale: cellular extract stacks to 32 at default rarity, this
         * one to 16 and uncommon, and catalyst compound to 8, rare and fire resistant.
         */
        ENZYMATIC_REAGENT(
            "enzymatic_reagent",
            () -> new ReagentItem(
                new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.UNCOMMON),
                ReagentItem.ReagentType.ENZYMATIC_REAGENT
            )
        ),
        CATALYST_COMPOUND(
            "catalyst_compound",
            () -> new ReagentItem(
                new Item.Properties()
                    .stacksTo(8)
                    .rarity(Rarity.RARE)
                    .fireResistant(),
                ReagentItem.ReagentType.CATALYST_COMPOUND
            )
        );

        /**
         * Becomes the path of the registry id, giving viny_addon:pathogen_sample_tier_1 for the
         * first constant, so it must be unique among all constants and follow resource location
         * path rules.
         */
        private final String itemName;
        private final Supplier<Item> itemSupplier;

        BioItemType(String itemName, Supplier<Item> itemSupplier) {
            this.itemName = itemName;
            this.itemSupplier = itemSupplier;
        }

        public String getItemName() { return itemName; }
        public Supplier<Item> getItemSupplier() { return itemSupplier; }
    }

    /**
     * Initialize all bio-material item registrations.
     * Must be called during mod setup.
     */
    public static void initializeRegistrations() {
        // The flag is set before the loop, so a call that throws partway through is not retried.
        if (initialized) return;
        initialized = true;

        // values() yields constants in declaration order, so tier 1 samples are added to the
        // register first and catalyst compound last.
        for (BioItemType itemType : BioItemType.values()) {
            DeferredItem<Item> registered = ITEMS.register(
                itemType.getItemName(),
                itemType.getItemSupplier()
            );
            REGISTERED_ITEMS.put(itemType, registered);
        }
    }

    /**
     * Get a registered item from the type.
     * @param type The item type to retrieve
     * @return The DeferredItem, or null if not registered
     */
    public static DeferredItem<Item> getItem(BioItemType type) {
        // Returns null when called before initializeRegistrations, and also for a null type, since
        // HashMap accepts null lookups.
        return REGISTERED_ITEMS.get(type);
    }

    /**
     * Get a registered Item instance.
     * @param type The item type to retrieve
     * @return The Item, or null if not found
     */
    public static Item getItemInstance(BioItemType type) {
        DeferredItem<Item> item = REGISTERED_ITEMS.get(type);
        // item.get() resolves the registered Item, so this must run after the item registry event,
        // not during mod construction.
        return item != null ? item.get() : null;
    }
}
