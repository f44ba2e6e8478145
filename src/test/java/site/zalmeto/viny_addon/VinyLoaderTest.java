/*
 * Drives one loader, placed once and shared by all three tests, through its computer peripheral,
 * energy capability, pressure capability and a save and reload. Because the loader is shared,
 * state one test sets stays for the next.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.api.peripheral.IPeripheral;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VinyLoaderTest {
    private static VinyLoaderBlockEntity loader;
    private static IPeripheral computer;

    @BeforeAll
    static void load() throws Exception {
        Game.load();
        loader = Game.place(Game.SERVER, new BlockPos(0, 64, 0), VinyMod.LOADER_BLOCK.get());
        computer = Game.peripheral(loader);
    }

    @Test
    void computerSetsLevelsScansAndReadsPressureAndEnergy() throws Exception {
        // Stabilization, infection and quarantine set by computer read back as given; infection 80
        // scans as CRITICAL.
        Game.call(computer, "setStabilization", 42.5);
        Game.call(computer, "setInfectionLevel", 80.0);
        Game.call(computer, "setQuarantine", true);
        assertEquals(42.5, Game.call(computer, "getStabilization"));
        assertEquals(80.0, Game.call(computer, "getInfectionLevel"));
        assertTrue(loader.isQuarantined);
        assertTrue(((String) Game.call(computer, "scanPathogens")).startsWith("CRITICAL"));
        assertEquals(0.0, Game.call(computer, "getPressure"));

        IEnergyStorage energy = Game.cap(Capabilities.EnergyStorage.BLOCK, loader);
        // Only 10 of 500 FE go in per call, and extracting 500 takes back just the 10 stored.
        assertEquals(10, energy.receiveEnergy(500, false));
        assertEquals(10, Game.call(computer, "getEnergy"));
        assertEquals(10, energy.extractEnergy(500, false));
        assertEquals(0, Game.call(computer, "getEnergy"));
    }

    @Test
    void scanPathogensBandsAreClosedAtTheTop() throws Exception {
        // Bands: up to 25 is CLEAN, above 25 up to 75 is WARNING, above 75 is CRITICAL.
        double[] levels = {25, 25.01, 75, 75.01};
        String[] expected = {"CLEAN", "WARNING", "WARNING", "CRITICAL"};
        for (int i = 0; i < levels.length; i++) {
            Game.call(computer, "setInfectionLevel", levels[i]);
            assertTrue(((String) Game.call(computer, "scanPathogens")).startsWith(expected[i]), "level " + levels[i]);
        }
    }

    @Test
    void pressureCapabilityAndSaveLoadKeepTheLoaderState() throws Exception {
        CompoundTag saved = new CompoundTag();
        saved.putDouble("Pres", 4.5);
        // Pressure is loaded from the Pres key and is what the pressure capability returns.
        loader.loadWithComponents(saved, null);
        assertEquals(4.5, Game.cap(VinyMod.PNEUMATIC_CAP, loader));
        Game.call(computer, "setStabilization", 12.0);
        Game.call(computer, "setInfectionLevel", 30.0);
        Game.call(computer, "setQuarantine", true);

        // Game.reload saves only a loader marked changed, so the values set by computer survive
        // only if the setters mark it; infection 30 then scans as WARNING.
        IPeripheral reloaded = Game.peripheral(Game.reload(loader));
        assertEquals(12.0, Game.call(reloaded, "getStabilization"));
        assertEquals(30.0, Game.call(reloaded, "getInfectionLevel"));
        assertEquals(4.5, Game.call(reloaded, "getPressure"));
        assertTrue(((String) Game.call(reloaded, "scanPathogens")).startsWith("WARNING"));
    }
}
