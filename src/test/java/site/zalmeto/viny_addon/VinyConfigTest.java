/*
 * Writes a config file into a fresh game directory, loads the mod from there and checks the values
 * it applies. In-range values size new block entities, while an out-of-range item capacity of 100
 * falls back to 9. The file is then rewritten with corrected values, with missing keys and their
 * comments added.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class VinyConfigTest {
    @Test
    void configFileSizesNewBlockEntitiesAndFallsBackOutOfRange() throws Exception {
        Path gameDir = Path.of("target", "config-game");
        if (Files.exists(gameDir)) {
            try (Stream<Path> files = Files.walk(gameDir)) {
                // Deepest paths first, so each folder is empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Path file = gameDir.resolve("config/viny_addon-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "logisticsItemCapacity = 100\nlogisticsFluidCapacity = 16000\nloaderEnergyPerTick = 25\n");

        // Game.load loads only once per JVM, so the file counts only if no other test loaded the
        // mod earlier.
        Game.load(gameDir);

        VinyLogisticsBlockEntity logistics = Game.place(Game.SERVER, new BlockPos(0, 0, 0), VinyMod.LOGISTICS_BLOCK.get());
        IItemHandler items = Game.cap(Capabilities.ItemHandler.BLOCK, logistics);
        assertEquals(9, items.getSlots());
        assertEquals(16000, logistics.fluidTank.getCapacity());

        VinyLoaderBlockEntity loader = Game.place(Game.SERVER, new BlockPos(1, 0, 0), VinyMod.LOADER_BLOCK.get());
        IEnergyStorage energy = Game.cap(Capabilities.EnergyStorage.BLOCK, loader);
        assertEquals(100000, energy.getMaxEnergyStored());
        // 1000 FE offered, 25 accepted: the per-tick limit from the file.
        assertEquals(25, energy.receiveEnergy(1000, false));

        String written = Files.readString(file);
        assertTrue(written.contains("logisticsItemCapacity = 9"), written);
        assertTrue(written.contains("loaderEnergyCapacity = 100000"), written);
        assertTrue(written.contains("# Maximum energy capacity of the Viny Loader block entity (FE)"), written);
    }
}
