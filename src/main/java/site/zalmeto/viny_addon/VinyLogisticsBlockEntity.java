/*
 * Pairs an item inventory and a fluid tank, both sized from the config, and persists them under
 * the Inv and Fl keys; each marks the block entity changed on every content change so the chunk
 * gets saved.
 */
package site.zalmeto.viny_addon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

public class VinyLogisticsBlockEntity extends BlockEntity {
    public final ItemStackHandler itemHandler = new ItemStackHandler(VinyConfig.LOGISTICS_ITEM_CAPACITY.get()) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };
    /**
     * Capacity is in millibuckets, 32000 by default, fixed when the block entity is created.
     */
    public final FluidTank fluidTank = new FluidTank(VinyConfig.LOGISTICS_FLUID_CAPACITY.get()) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    public VinyLogisticsBlockEntity(BlockPos pos, BlockState state) {
        super(VinyMod.LOGISTICS_BE.get(), pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        tag.put("Inv", itemHandler.serializeNBT(reg));
        tag.put("Fl", fluidTank.writeToNBT(reg, new CompoundTag()));
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        // getCompound returns an empty tag when a key is absent, so loading data written without
        // these keys still calls both readers.
        itemHandler.deserializeNBT(reg, tag.getCompound("Inv"));
        fluidTank.readFromNBT(reg, tag.getCompound("Fl"));
    }
}
