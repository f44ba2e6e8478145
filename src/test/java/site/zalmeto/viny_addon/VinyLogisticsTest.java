/*
 * Puts items and fluid into a logistics block through its capabilities, reads the tank through its
 * computer peripheral, and checks that both survive an unload and reload.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.api.peripheral.IPeripheral;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VinyLogisticsTest {
    @BeforeAll
    static void load() throws Exception { Game.load(); }

    @Test
    void holdsItemsAndFluidThatComputersReadAndSavesThem() throws Exception {
        // Saved once as placed, so only what the handlers mark changed is saved again at unload.
        VinyLogisticsBlockEntity logistics = Game.reload(Game.place(Game.SERVER, new BlockPos(0, 64, 0), VinyMod.LOGISTICS_BLOCK.get()));
        IItemHandler items = Game.cap(Capabilities.ItemHandler.BLOCK, logistics);
        IFluidHandler fluids = Game.cap(Capabilities.FluidHandler.BLOCK, logistics);
        IPeripheral computer = Game.peripheral(logistics);
        assertEquals(9, items.getSlots());
        // An empty tank reports the name empty and 0 mB.
        assertEquals("empty", Game.call(computer, "getFluid"));
        assertEquals(0, Game.call(computer, "getFluidAmount"));

        ItemStack scanner = new ItemStack(VinyMod.PATHOGEN_SCANNER.get(), 1);
        // An empty remainder means slot 4 took the whole stack.
        assertTrue(items.insertItem(4, scanner, false).isEmpty());
        // Of 40000 mB of water the tank takes its 32000 capacity; lava is then refused because the
        // tank already holds water.
        assertEquals(32000, fluids.fill(new FluidStack(Fluids.WATER, 40000), IFluidHandler.FluidAction.EXECUTE));
        assertEquals(0, fluids.fill(new FluidStack(Fluids.LAVA, 10), IFluidHandler.FluidAction.EXECUTE));
        // Draining 500 leaves 31500, which the reloaded copy must report.
        assertEquals(500, fluids.drain(500, IFluidHandler.FluidAction.EXECUTE).getAmount());
        assertEquals("minecraft:water", Game.call(computer, "getFluid"));

        VinyLogisticsBlockEntity reloaded = Game.reload(logistics);
        IPeripheral reloadedComputer = Game.peripheral(reloaded);
        assertEquals("minecraft:water", Game.call(reloadedComputer, "getFluid"));
        assertEquals(31500, Game.call(reloadedComputer, "getFluidAmount"));
        // The scanner comes back from the same slot 4 after the reload.
        ItemStack back = Game.cap(Capabilities.ItemHandler.BLOCK, reloaded).extractItem(4, 1, false);
        assertSame(VinyMod.PATHOGEN_SCANNER.get(), back.getItem());
    }
}
