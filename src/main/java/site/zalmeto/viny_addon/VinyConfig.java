/*
 * Builds one common config spec holding energy and capacity limits that the loader and logistics
 * block entities read when they are constructed.
 */
package site.zalmeto.viny_addon;

import net.neoforged.neoforge.common.ModConfigSpec;

public class VinyConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue LOADER_ENERGY_CAPACITY = BUILDER
        .comment("Maximum energy capacity of the Viny Loader block entity (FE)")
        .defineInRange("loaderEnergyCapacity", 100000, 0, Integer.MAX_VALUE);

    /**
     * Also serves as both the receive and the extract limit of the loader's energy storage.
     */
    public static final ModConfigSpec.IntValue LOADER_ENERGY_PER_TICK = BUILDER
        .comment("Energy consumed per tick by the Viny Loader to maintain chunk loading (FE/t)")
        .defineInRange("loaderEnergyPerTick", 10, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue LOGISTICS_FLUID_CAPACITY = BUILDER
        .comment("Fluid tank capacity of the Viny Logistics block entity (mB)")
        .defineInRange("logisticsFluidCapacity", 32000, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue LOGISTICS_ITEM_CAPACITY = BUILDER
        .comment("Number of item slots in the Viny Logistics block entity")
        .defineInRange("logisticsItemCapacity", 9, 1, 54);

    /**
     * Built after every define call, because build() captures only values already defined on the
     * builder; new entries must be declared above this line.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
