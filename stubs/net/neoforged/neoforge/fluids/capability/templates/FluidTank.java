// Stand-in for NeoForge 21.1's FluidTank: one fluid up to a capacity, taking what its validator
// accepts. Each fill or drain it carries out calls onContentsChanged.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Fill matches by fluid type alone, and fill and drain build new stacks, so data components are
 * dropped, unlike NeoForge, which matches and keeps them; writeToNBT likewise stores only the id
 * and amount.
 */
public class FluidTank implements IFluidHandler {
    protected final int capacity;
    protected final Predicate<FluidStack> validator;
    protected FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) { this(capacity, e -> true); }

    public FluidTank(int capacity, Predicate<FluidStack> validator) {
        this.capacity = capacity;
        this.validator = validator;
    }

    public FluidStack getFluid() { return fluid; }
    public int getFluidAmount() { return fluid.getAmount(); }
    public int getCapacity() { return capacity; }
    public boolean isEmpty() { return fluid.isEmpty(); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !validator.test(resource)) return 0;
        if (!fluid.isEmpty() && fluid.getFluid() != resource.getFluid()) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action.execute() && filled > 0) {
            fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) return FluidStack.EMPTY;
        FluidStack out = new FluidStack(fluid.getFluid(), drained);
        if (action.execute()) {
            fluid = drained == fluid.getAmount() ? FluidStack.EMPTY : new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
            onContentsChanged();
        }
        return out;
    }

    public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag nbt) {
        if (!fluid.isEmpty()) {
            nbt.putString("FluidName", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
            nbt.putInt("Amount", fluid.getAmount());
        }
        return nbt;
    }

    public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag nbt) {
        fluid = nbt.contains("FluidName")
            ? new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(nbt.getString("FluidName"))), nbt.getInt("Amount"))
            : FluidStack.EMPTY;
        return this;
    }

    protected void onContentsChanged() {}
}
