/*
 * Holds stability, infection, quarantine and pressure values plus an energy buffer, and writes
 * them all to NBT under short keys so they survive chunk unloads and reloads.
 */
package site.zalmeto.viny_addon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;

public class VinyLoaderBlockEntity extends BlockEntity {
    public double stabilityLevel = 0.0;
    public double infectionLevel = 0.0;
    public boolean isQuarantined = false;
    public double pressure = 0.0;
    public final EnergyStorage energyStorage;

    public VinyLoaderBlockEntity(BlockPos pos, BlockState state) {
        super(VinyMod.LOADER_BE.get(), pos, state);
        // Capacity and transfer limits come from the config at construction, so a config change
        // applies only to block entities created afterwards; with defaults at most 10 FE moves per
        // call, so filling 100000 FE from empty takes 10000 calls.
        this.energyStorage = new EnergyStorage(
            VinyConfig.LOADER_ENERGY_CAPACITY.get(),
            VinyConfig.LOADER_ENERGY_PER_TICK.get(),
            VinyConfig.LOADER_ENERGY_PER_TICK.get()
        );
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        tag.putDouble("Stab", stabilityLevel);
        tag.putDouble("Infect", infectionLevel);
        tag.putBoolean("Quarantine", isQuarantined);
        tag.putDouble("Pres", pressure);
        tag.put("Energy", energyStorage.serializeNBT(reg));
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        stabilityLevel = tag.getDouble("Stab");
        infectionLevel = tag.getDouble("Infect");
        isQuarantined = tag.getBoolean("Quarantine");
        pressure = tag.getDouble("Pres");
        // Missing double and boolean keys read back as 0.0 and false, while a missing Energy key
        // leaves the buffer at its starting zero.
        if (tag.contains("Energy")) energyStorage.deserializeNBT(reg, tag.get("Energy"));
    }
}
