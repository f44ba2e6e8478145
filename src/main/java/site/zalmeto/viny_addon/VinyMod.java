/*
 * Entry point that sets up the deferred registers, attaches them and the bio registers to the mod
 * event bus, registers the common config and hooks capability registration. Blocks, block entity
 * types and items are declared as lazy holders that point at one another; their suppliers run only
 * when the matching registry event fires, so the cross-references resolve in registry order. Once
 * block entity types exist, registerCaps exposes the loader, logistics and bioreactor block
 * entities to ComputerCraft peripherals and to energy, item, fluid and pressure lookups.
 */
package site.zalmeto.viny_addon;

import dan200.computercraft.api.peripheral.PeripheralCapability;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(VinyMod.MODID)
public class VinyMod {
    public static final String MODID = "viny_addon";

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<BlockEntityType<?>> BE_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MODID);

    /**
     * The supplier calls LOADER_BLOCK.get() even though that holder is declared below; this works
     * because it is read only when block entity types register, after blocks. Passing null to
     * build() supplies no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VinyLoaderBlockEntity>> LOADER_BE =
        BE_TYPES.register("loader_be", () -> BlockEntityType.Builder.of(VinyLoaderBlockEntity::new, VinyMod.LOADER_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VinyLogisticsBlockEntity>> LOGISTICS_BE =
        BE_TYPES.register("logistics_be", () -> BlockEntityType.Builder.of(VinyLogisticsBlockEntity::new, VinyMod.LOGISTICS_BLOCK.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BioreactorBlockEntity>> BIOREACTOR_BE =
        BE_TYPES.register("bioreactor", () -> BlockEntityType.Builder.of(BioreactorBlockEntity::new, VinyMod.BIOREACTOR_BLOCK.get()).build(null));

    /**
     * Each generic block receives the block entity holder itself rather than the type, which is
     * not yet registered when the block is built.
     */
    public static final DeferredBlock<VinyGenericBlock> LOADER_BLOCK = BLOCKS.register("viny_loader", () -> new VinyGenericBlock(BlockBehaviour.Properties.of(), LOADER_BE));
    public static final DeferredBlock<VinyGenericBlock> LOGISTICS_BLOCK = BLOCKS.register("viny_logistics", () -> new VinyGenericBlock(BlockBehaviour.Properties.of(), LOGISTICS_BE));
    public static final DeferredBlock<BioreactorBlock> BIOREACTOR_BLOCK = BLOCKS.register("bioreactor", () -> new BioreactorBlock(BlockBehaviour.Properties.of().strength(3.5f, 4.0f).noOcclusion()));

    public static final DeferredItem<Item> PATHOGEN_SCANNER = ITEMS.register("pathogen_scanner", () -> new PathogenScannerItem(new Item.Properties().stacksTo(1).durability(100)));
    public static final DeferredItem<Item> NANO_STABILIZER = ITEMS.register("nano_stabilizer", () -> new NanoStabilizerItem(new Item.Properties().stacksTo(1).durability(100)));
    /**
     * A sided capability keyed by a pneumaticcraft id and carrying a boxed Double; only the loader
     * provides it, in registerCaps.
     */
    public static final BlockCapability<Double, Direction> PNEUMATIC_CAP = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("pneumaticcraft", "pressure"), Double.class);

    /**
     * These calls attach the registers to the bus before loading reaches the registry events,
     * which is why the two initializeRegistrations calls that follow can still add entries.
     */
    public VinyMod(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BE_TYPES.register(modEventBus);
        VinyBioBlocks.BLOCKS.register(modEventBus);
        VinyBioItems.ITEMS.register(modEventBus);

        // Initialize registrations for both block and item types
        VinyBioBlocks.initializeRegistrations();
        VinyBioItems.initializeRegistrations();

        modContainer.registerConfig(ModConfig.Type.COMMON, VinyConfig.SPEC);
        // Capability registration reads the block entity type holders with get(), which is valid
        // because this event fires after the registries are filled.
        modEventBus.addListener(this::registerCaps);
    }

    private void registerCaps(RegisterCapabilitiesEvent e) {
        // Every provider ignores the side, so all faces expose the same handler; the peripheral
        // providers build a new wrapper around the same block entity on each query.
        e.registerBlockEntity(PeripheralCapability.get(), LOADER_BE.get(), (be, side) -> new VinyPeripherals.LoaderPeripheral(be));
        e.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, LOADER_BE.get(), (be, side) -> be.energyStorage);
        e.registerBlockEntity(PeripheralCapability.get(), LOGISTICS_BE.get(), (be, side) -> new VinyPeripherals.LogisticsPeripheral(be));
        e.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LOGISTICS_BE.get(), (be, side) -> be.itemHandler);
        e.registerBlockEntity(Capabilities.FluidHandler.BLOCK, LOGISTICS_BE.get(), (be, side) -> be.fluidTank);
        // The pressure field is boxed into a Double on each lookup, so callers get the value at
        // query time, not a live view.
        e.registerBlockEntity(PNEUMATIC_CAP, LOADER_BE.get(), (be, side) -> be.pressure);

        // Register Bioreactor Capabilities
        e.registerBlockEntity(PeripheralCapability.get(), BIOREACTOR_BE.get(), (be, side) -> new BioreactorPeripheral(be));
        e.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BIOREACTOR_BE.get(), (be, side) -> be.getItemHandler());
        e.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BIOREACTOR_BE.get(), (be, side) -> be.getFluidTank());
    }

}
