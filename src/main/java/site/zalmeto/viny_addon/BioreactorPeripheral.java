/*
 * Exposes one bioreactor block entity to ComputerCraft as a peripheral of type "bioreactor". Each
 * Lua function reads state through the block entity's getters or static constants and changes
 * nothing. getStatus gathers every reading into a single flat array of alternating names and
 * values.
 */
package site.zalmeto.viny_addon;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import org.jetbrains.annotations.NotNull;

public class BioreactorPeripheral implements IPeripheral {

    private final BioreactorBlockEntity bioreactor;

    public BioreactorPeripheral(BioreactorBlockEntity blockEntity) {
        this.bioreactor = blockEntity;
    }

    @NotNull
    @Override
    public String getType() {
        return "bioreactor";
    }

    @Override
    public boolean equals(IPeripheral other) {
        // Two peripherals are equal only when they wrap the very same block entity instance.
        return other instanceof BioreactorPeripheral peripheral && peripheral.bioreactor == bioreactor;
    }

    @LuaFunction
    public int getGrowthProgress() {
        return bioreactor.getGrowthProgress();
    }

    @LuaFunction
    public boolean isGrowing() {
        return bioreactor.isGrowing();
    }

    @LuaFunction
    public int getFluidLevel() {
        return bioreactor.getFluidAmount();
    }

    @LuaFunction
    public int getFluidCapacity() {
        return bioreactor.getFluidCapacity();
    }

    /**
     * Whole-number percentage with the fraction truncated: 2000 of 8000 gives 25, and 7999 of 8000
     * gives 99. A zero capacity returns 0 instead of dividing.
     */
    @LuaFunction
    public int getFluidPercentage() {
        int capacity = bioreactor.getFluidCapacity();
        if (capacity == 0) return 0;
        return (bioreactor.getFluidAmount() * 100) / capacity;
    }

    @LuaFunction
    public int getInputSlotSize() {
        // Count of the input slot, which is 0 when the slot is empty.
        return bioreactor.getItemHandler().getStackInSlot(0).getCount();
    }

    @LuaFunction
    public int getCycleTime() {
        return BioreactorBlockEntity.getCycleTimeSeconds();
    }

    @LuaFunction
    public int getNutrientCostPerCycle() {
        return BioreactorBlockEntity.getNutrientCostPerCycle();
    }

    @LuaFunction
    public Object[] getStatus() {
        return new Object[]{
            "growing", bioreactor.isGrowing(),
            "progress", bioreactor.getGrowthProgress(),
            "fluidLevel", bioreactor.getFluidAmount(),
            "fluidCapacity", bioreactor.getFluidCapacity(),
            "fluidPercent", getFluidPercentage(),
            "inputSlotSize", getInputSlotSize(),
            "cycleTime", BioreactorBlockEntity.getCycleTimeSeconds(),
            "nutrientCost", BioreactorBlockEntity.getNutrientCostPerCycle()
        };
    }
}
