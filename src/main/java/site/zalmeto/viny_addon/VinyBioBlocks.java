/*
 * Registers one plain Block for each BioBlockType constant under VinyMod.MODID through a
 * DeferredRegister. Each deferred handle is kept in a map keyed by type for later lookup.
 * initializeRegistrations must run before the register is used and before any lookup. A boolean
 * guard makes repeated calls do nothing, so no name is registered twice. getBlock and
 * getBlockInstance only read the map and return null for any type that has no handle yet.
 */
package site.zalmeto.viny_addon;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VinyBioBlocks {

    /**
     * Collects every block registration made by initializeRegistrations under the mod's namespace.
     */
    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks(VinyMod.MODID);

    /**
     * Filled once by initializeRegistrations with one entry per enum constant. It is empty until
     * then.
     */
    private static final Map<BioBlockType, DeferredBlock<Block>> REGISTERED_BLOCKS = new HashMap<>();

    /**
     * Set before the loop runs, so a second call returns at once without registering anything.
     */
    private static boolean initialized = false;

    /**
     * Each constant pairs a registry path with a supplier of block properties. The properties are
     * built only when the block itself is constructed.
     */
    public enum BioBlockType {
        // Extraction Machines
        BASIC_EXTRACTOR("basic_extractor", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GRAY)
            .strength(3.0f, 3.0f)
            .noOcclusion()),
        ADVANCED_EXTRACTOR("advanced_extractor", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .strength(4.5f, 5.0f)
            .noOcclusion()),
        ELITE_EXTRACTOR("elite_extractor", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_PURPLE)
            .strength(6.0f, 7.0f)
            .noOcclusion()),

        // Sample Containers
        SAMPLE_CONTAINER_TIER_1("sample_container_tier_1", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOL)
            .strength(2.0f, 2.0f)
            .noOcclusion()),
        SAMPLE_CONTAINER_TIER_2("sample_container_tier_2", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(3.5f, 4.0f)
            .noOcclusion()),
        SAMPLE_CONTAINER_TIER_3("sample_container_tier_3", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .strength(5.0f, 6.0f)
            .noOcclusion()),

        // Biological Reactors
        BACTERIAL_VAT("bacterial_vat", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_CYAN)
            .strength(2.5f, 3.0f)
            .noOcclusion()
            .pushReaction(PushReaction.BLOCK)),
        VIRAL_VAT("viral_vat", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_MAGENTA)
            .strength(2.5f, 3.0f)
            .noOcclusion()
            .pushReaction(PushReaction.BLOCK)),
        ENZYME_REACTOR("enzyme_reactor", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .strength(3.0f, 3.5f)
            .noOcclusion()
            .pushReaction(PushReaction.BLOCK)),

        // Synthesis Stations
        SYNTHESIS_STATION_TIER_1("synthesis_station_tier_1", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.RAW_IRON)
            .strength(2.5f, 3.0f)
            .noOcclusion()),
        SYNTHESIS_STATION_TIER_2("synthesis_station_tier_2", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .strength(4.0f, 5.0f)
            .noOcclusion()),
        SYNTHESIS_STATION_TIER_3("synthesis_station_tier_3", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.DIAMOND)
            .strength(5.5f, 6.5f)
            .noOcclusion()),

        // Storage and utility blocks
        SAMPLE_CACHE("sample_cache", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_GRAY)
            .strength(2.0f, 2.0f)
            .noOcclusion()),
        FLUID_BUFFER("fluid_buffer", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.WATER)
            .strength(2.0f, 2.0f)
            .noOcclusion()),
        COMPACT_STORAGE("compact_storage", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(3.0f, 3.5f)
            .noOcclusion()),
        BIO_ANALYZER("bio_analyzer", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_GREEN)
            .strength(2.5f, 3.0f)
            .noOcclusion()),
        SAMPLE_INCUBATOR("sample_incubator", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .strength(3.0f, 3.5f)
            .noOcclusion()),
        PURIFICATION_CHAMBER("purification_chamber", () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.WARPED_NYLIUM)
            .strength(2.0f, 2.5f)
            .noOcclusion());

        private final String blockName;
        /**
         * Called inside the registration lambda, so each Block gets a freshly built Properties
         * object.
         */
        private final Supplier<BlockBehaviour.Properties> blockPropertiesSupplier;

        BioBlockType(String blockName, Supplier<BlockBehaviour.Properties> blockPropertiesSupplier) {
            this.blockName = blockName;
            this.blockPropertiesSupplier = blockPropertiesSupplier;
        }

        public String getBlockName() {
            return blockName;
        }

        public Supplier<BlockBehaviour.Properties> getBlockPropertiesSupplier() {
            return blockPropertiesSupplier;
        }
    }

    public static void initializeRegistrations() {
        if (initialized) return;
        initialized = true;

        // Registers in enum order. Each block name must be unique within the register.
        for (BioBlockType type : BioBlockType.values()) {
            DeferredBlock<Block> registered = BLOCKS.register(
                type.getBlockName(),
                () -> new Block(type.getBlockPropertiesSupplier().get())
            );
            REGISTERED_BLOCKS.put(type, registered);
        }
    }

    /**
     * Returns the deferred handle, which can be held before the block exists. It is null before
     * initialization.
     */
    public static DeferredBlock<Block> getBlock(BioBlockType type) {
        return REGISTERED_BLOCKS.get(type);
    }

    public static Block getBlockInstance(BioBlockType type) {
        DeferredBlock<Block> block = REGISTERED_BLOCKS.get(type);
        // Null when no handle exists. Otherwise get() resolves the registered block, so call this
        // only after the block registry has been filled.
        return block != null ? block.get() : null;
    }
}
