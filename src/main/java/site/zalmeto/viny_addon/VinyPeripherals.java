/*
 * Wraps the loader and logistics block entities as ComputerCraft peripherals whose Lua functions
 * read or write the block entity's fields directly. Setters run on the server main thread and call
 * setChanged so their edits are saved, while getters carry no mainThread flag and read the fields
 * from the calling computer's thread.
 */
package site.zalmeto.viny_addon;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import net.minecraft.core.registries.BuiltInRegistries;

import org.jetbrains.annotations.Nullable;

public class VinyPeripherals {

    public static class LoaderPeripheral implements IPeripheral {
        private final VinyLoaderBlockEntity be;

        public LoaderPeripheral(VinyLoaderBlockEntity be) {
            this.be = be;
        }

        @Override
        public String getType() {
            // The type name that Lua code sees when it queries this peripheral.
            return "viny_loader";
        }

        @Override
        public boolean equals(@Nullable IPeripheral other) {
            // Identity comparison, so two wrappers around the same block entity count as different
            // peripherals.
            return this == other;
        }

        @LuaFunction(mainThread = true)
        public final void setStabilization(double level) {
            // Lua values are written unchecked, with no range limit or clamping, then marked for
            // saving on the server thread.
            this.be.stabilityLevel = level;
            this.be.setChanged();
        }

        @LuaFunction
        public final double getStabilization() {
            return this.be.stabilityLevel;
        }

        @LuaFunction(mainThread = true)
        public final void setInfectionLevel(double level) {
            // Any double is accepted; scanPathogens later reads this value to pick its message.
            this.be.infectionLevel = level;
            this.be.setChanged();
        }

        @LuaFunction
        public final double getInfectionLevel() {
            return this.be.infectionLevel;
        }

        @LuaFunction(mainThread = true)
        public final void setQuarantine(boolean state) {
            this.be.isQuarantined = state;
            this.be.setChanged();
        }

        @LuaFunction
        public final String scanPathogens() {
            // Thresholds are strict: a level of exactly 75 reports WARNING, exactly 25 reports
            // CLEAN, and any negative value also reports CLEAN.
            if (this.be.infectionLevel > 75)
                return "CRITICAL: Severe viral load detected.";
            if (this.be.infectionLevel > 25)
                return "WARNING: Airborne pathogens present.";
            return "CLEAN: Area is biologically safe.";
        }

        @LuaFunction
        public final double getPressure() {
            return this.be.pressure;
        }

        @LuaFunction
        public final int getEnergy() {
            // Reports stored FE as an int, at most the configured capacity.
            return this.be.energyStorage.getEnergyStored();
        }
    }

    public static class LogisticsPeripheral implements IPeripheral {
        private final VinyLogisticsBlockEntity be;

        public LogisticsPeripheral(VinyLogisticsBlockEntity be) {
            this.be = be;
        }

        @Override
        public String getType() {
            return "viny_logistics";
        }

        @Override
        public boolean equals(@Nullable IPeripheral other) {
            return this == other;
        }

        @LuaFunction
        public final String getFluid() {
            // An empty tank gives "empty"; otherwise the fluid's registry id as namespace:path
            // text, for example minecraft:water.
            return this.be.fluidTank.isEmpty() ? "empty"
                    : BuiltInRegistries.FLUID.getKey(this.be.fluidTank.getFluid().getFluid()).toString();
        }

        @LuaFunction
        public final int getFluidAmount() {
            // Returns millibuckets, 0 when the tank is empty.
            return this.be.fluidTank.getFluidAmount();
        }
    }
}
