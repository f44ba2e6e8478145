/*
 * Runs a server-side growth machine that turns one item from input slot 0 into a copy placed in
 * output slot 1 or 2 once per 200-tick cycle, draining nutrient fluid as it goes. On each tick,
 * tick starts a cycle when canStartGrowthCycle finds input, at least 100 units of fluid and output
 * room. It then counts the cycle down, updates a 0–100 progress percentage, drains that tick's
 * share of the fluid cost and calls completeGrowthCycle at the end. Items, fluid and cycle state
 * are written to NBT and read back, so a cycle in progress resumes after reload. Other classes
 * read state through the getters.
 */
package site.zalmeto.viny_addon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BioreactorBlockEntity extends BlockEntity implements ITickingBlockEntity {

    private static final int ITEM_SLOTS = 3;
    private static final int FLUID_CAPACITY = 8000;
    private static final int NUTRIENT_COST_PER_CYCLE = 100;
    private static final int CYCLE_TIME_TICKS = 200; // 10 seconds

    /**
     * Slot 0 is the input and slots 1 and 2 are outputs. Content changes mark the block entity
     * dirty so the inventory is saved.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(ITEM_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };
    /**
     * The validator accepts any fluid, so whatever fills the tank counts as nutrient.
     */
    private final FluidTank fluidTank = new FluidTank(FLUID_CAPACITY, fs -> true) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    /**
     * Percentage from 0 to 100 of the current cycle. It is reset to 0 when a cycle starts or ends.
     */
    private int growthProgress = 0;
    /**
     * Counts down from CYCLE_TIME_TICKS to 0 while a cycle runs.
     */
    private int cycleTicksRemaining = 0;
    private boolean isGrowing = false;

    public BioreactorBlockEntity(BlockPos pos, BlockState blockState) {
        super(VinyMod.BIOREACTOR_BE.get(), pos, blockState);
    }

    @Override
    public void tick() {
        // All growth logic runs only on the server and only once the entity is placed in a level.
        if (level == null || level.isClientSide) return;

        // Start new growth cycle if conditions are met
        if (!isGrowing && canStartGrowthCycle()) {
            isGrowing = true;
            cycleTicksRemaining = CYCLE_TIME_TICKS;
            growthProgress = 0;
        }

        // Process active growth cycle
        if (isGrowing && cycleTicksRemaining > 0) {
            cycleTicksRemaining--;
            // Example: with 199 ticks left, 100*1/200 = 0.5 casts to 0; with 100 left it is 50; on
            // the last tick it is 100.
            growthProgress = (int) ((100.0 * (CYCLE_TIME_TICKS - cycleTicksRemaining)) / CYCLE_TIME_TICKS);

            // Consume nutrients over time: what is due by this tick less what was due by the last,
            // so a whole cycle drains NUTRIENT_COST_PER_CYCLE.
            int elapsed = CYCLE_TIME_TICKS - cycleTicksRemaining;
            // The integer shares telescope. At elapsed 1 the cost is 0-0 = 0, at elapsed 2 it is
            // 1-0 = 1, so one unit drains about every second tick and the total over 200 ticks is
            // exactly 100. drain takes no more than the tank holds.
            int tickCost = NUTRIENT_COST_PER_CYCLE * elapsed / CYCLE_TIME_TICKS - NUTRIENT_COST_PER_CYCLE * (elapsed - 1) / CYCLE_TIME_TICKS;
            fluidTank.drain(tickCost, IFluidHandler.FluidAction.EXECUTE);

            // The tank marks the entity changed on each drain, and completion marks it once more.
            if (cycleTicksRemaining <= 0) {
                // Completion runs before isGrowing is cleared, so the next tick can test for and
                // start a fresh cycle.
                completeGrowthCycle();
                isGrowing = false;
                growthProgress = 0;
                setChanged();
            }
        }
    }

    /**
     * An empty input stack, less than one cycle's worth of fluid, or two full or mismatched output
     * slots all block a new cycle.
     */
    private boolean canStartGrowthCycle() {
        // Require valid input item
        ItemStack input = itemHandler.getStackInSlot(0);
        if (input.isEmpty()) return false;

        // Require nutrients
        if (fluidTank.getFluidAmount() < NUTRIENT_COST_PER_CYCLE) {
            return false;
        }

        // Ensure output space is available
        ItemStack output1 = itemHandler.getStackInSlot(1);
        ItemStack output2 = itemHandler.getStackInSlot(2);

        // An output slot counts as free when empty or holding the input's item with room, as
        // completeGrowthCycle places it.
        return output1.isEmpty() || output2.isEmpty()
            || output1.getItem() == input.getItem() && output1.getCount() < output1.getMaxStackSize()
            || output2.getItem() == input.getItem() && output2.getCount() < output2.getMaxStackSize();
    }

    /**
     * Does nothing if the input emptied during the cycle. In that case the fluid drained for the
     * cycle is not returned.
     */
    private void completeGrowthCycle() {
        ItemStack input = itemHandler.getStackInSlot(0);
        if (input.isEmpty()) return;

        // The output is a one-item copy of the input, so it keeps the input's item and components.
        ItemStack output = input.copyWithCount(1);

        // Place output in first available output slot
        for (int i = 1; i < ITEM_SLOTS; i++) {
            ItemStack slot = itemHandler.getStackInSlot(i);
            if (slot.isEmpty()) {
                itemHandler.setStackInSlot(i, output);
                input.shrink(1);
                return;
            } else if (slot.getItem() == output.getItem() && slot.getCount() < slot.getMaxStackSize()) {
                // Grows and shrinks the live stacks held by the handler. The tick calls setChanged
                // right after completion so the change is saved.
                slot.grow(1);
                input.shrink(1);
                return;
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Items", itemHandler.serializeNBT(registries));

        CompoundTag fluidTag = new CompoundTag();
        fluidTank.writeToNBT(registries, fluidTag);
        tag.put("FluidTank", fluidTag);

        tag.putInt("GrowthProgress", growthProgress);
        tag.putInt("CycleTicksRemaining", cycleTicksRemaining);
        tag.putBoolean("IsGrowing", isGrowing);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        if (tag.contains("Items")) {
            itemHandler.deserializeNBT(registries, tag.getCompound("Items"));
        }

        if (tag.contains("FluidTank")) {
            fluidTank.readFromNBT(registries, tag.getCompound("FluidTank"));
        }

        this.growthProgress = tag.getInt("GrowthProgress");
        this.cycleTicksRemaining = tag.getInt("CycleTicksRemaining");
        this.isGrowing = tag.getBoolean("IsGrowing");
    }

    public int getGrowthProgress() {
        return growthProgress;
    }

    public boolean isGrowing() {
        return isGrowing;
    }

    public int getFluidAmount() {
        return fluidTank.getFluidAmount();
    }

    public int getFluidCapacity() {
        return fluidTank.getCapacity();
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public FluidTank getFluidTank() {
        return fluidTank;
    }

    public static int getCycleTimeSeconds() {
        // Integer division by 20 ticks per second: 200 / 20 = 10.
        return CYCLE_TIME_TICKS / 20;
    }

    public static int getNutrientCostPerCycle() {
        return NUTRIENT_COST_PER_CYCLE;
    }
}
