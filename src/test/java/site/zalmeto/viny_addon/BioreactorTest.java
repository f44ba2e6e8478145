/*
 * Checks the bioreactor's growth cycle. Tests get bioreactors from a helper that places, reloads
 * and fills them through their item and fluid capabilities. They run them with the ticker the
 * block hands out, and read results through the item handler, the tank and the computer
 * peripheral. The mod must load before the sample and reagent lookups.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import dan200.computercraft.api.peripheral.IPeripheral;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BioreactorTest {
    private static Item sample;
    private static Item reagent;
    /**
     * Next free x coordinate; each bioreactor takes its own, since Game keys its saves by
     * position.
     */
    private static int placed;

    @BeforeAll
    static void load() throws Exception {
        Game.load();
        sample = VinyBioItems.getItemInstance(VinyBioItems.BioItemType.VIRUS_SAMPLE_TIER_1);
        reagent = VinyBioItems.getItemInstance(VinyBioItems.BioItemType.CELLULAR_EXTRACT);
    }

    /**
     * A bioreactor placed in the level and saved, with input and fluid then put in through its
     * capabilities.
     */
    private static BioreactorBlockEntity bioreactor(Level level, int samples, int water) {
        // The entity returned is the reloaded copy, so every test works on a bioreactor that has
        // been through Game.reload.
        BioreactorBlockEntity be = Game.reload(Game.place(level, new BlockPos(placed++, 64, 0), VinyMod.BIOREACTOR_BLOCK.get()));
        if (samples > 0) Game.cap(Capabilities.ItemHandler.BLOCK, be).insertItem(0, new ItemStack(sample, samples), false);
        if (water > 0) Game.cap(Capabilities.FluidHandler.BLOCK, be).fill(new FluidStack(Fluids.WATER, water), IFluidHandler.FluidAction.EXECUTE);
        return be;
    }

    private static void tick(BioreactorBlockEntity be, int ticks) {
        BioreactorBlock block = VinyMod.BIOREACTOR_BLOCK.get();
        // Uses the ticker the block itself returns for this type; each loop pass is one game tick.
        BlockEntityTicker<BioreactorBlockEntity> ticker = block.getTicker(be.getLevel(), be.getBlockState(), VinyMod.BIOREACTOR_BE.get());
        for (int i = 0; i < ticks; i++) ticker.tick(be.getLevel(), be.getBlockPos(), be.getBlockState(), be);
    }

    @Test
    void aCycleGrowsOneCopyOfTheSampleFromOneHundredMillibuckets() throws Exception {
        // Worked cycle: 3 samples and 1000 mB go in. After 100 ticks progress reads 50. After 200
        // ticks one sample has left slot 0, one copy sits in output slot 1, slot 2 is untouched
        // and the tank is down 100 mB to 900.
        BioreactorBlockEntity be = bioreactor(Game.SERVER, 3, 1000);
        IPeripheral computer = Game.peripheral(be);
        tick(be, 100);
        assertEquals(true, Game.call(computer, "isGrowing"));
        assertEquals(50, Game.call(computer, "getGrowthProgress"));
        tick(be, 100);
        IItemHandler items = Game.cap(Capabilities.ItemHandler.BLOCK, be);
        assertEquals(2, items.getStackInSlot(0).getCount());
        assertSame(sample, items.getStackInSlot(1).getItem());
        assertEquals(1, items.getStackInSlot(1).getCount());
        assertTrue(items.getStackInSlot(2).isEmpty());
        assertEquals(900, be.getFluidAmount());
        assertEquals(false, Game.call(computer, "isGrowing"));
        assertEquals(1, items.extractItem(1, 64, false).getCount());
    }

    @Test
    void nothingStartsWithoutInputNutrientsOrRoomOrOnTheClient() {
        BioreactorBlockEntity empty = bioreactor(Game.SERVER, 0, 1000);
        // 99 mB is one short of the 100 a cycle costs; the unchanged 99 afterwards shows nothing
        // is drawn without the full amount.
        BioreactorBlockEntity hungry = bioreactor(Game.SERVER, 1, 99);
        BioreactorBlockEntity full = bioreactor(Game.SERVER, 1, 1000);
        full.getItemHandler().setStackInSlot(1, new ItemStack(reagent, 32));
        full.getItemHandler().setStackInSlot(2, new ItemStack(reagent, 32));
        // Output slots holding another item, even one each, leave no room, so no cycle starts and
        // no fluid is drawn.
        BioreactorBlockEntity otherItems = bioreactor(Game.SERVER, 1, 1000);
        otherItems.getItemHandler().setStackInSlot(1, new ItemStack(reagent, 1));
        otherItems.getItemHandler().setStackInSlot(2, new ItemStack(reagent, 1));
        BioreactorBlockEntity client = bioreactor(new Level(true), 1, 1000);
        for (BioreactorBlockEntity be : List.of(empty, hungry, full, otherItems, client)) {
            tick(be, 5);
            assertFalse(be.isGrowing());
        }
        assertEquals(99, hungry.getFluidAmount());
        assertEquals(1000, otherItems.getFluidAmount());
        assertEquals(1000, client.getFluidAmount());
    }

    @Test
    void theOutputSkipsASlotHoldingAnotherItem() {
        BioreactorBlockEntity be = bioreactor(Game.SERVER, 1, 1000);
        // With slot 1 taken by a reagent the grown copy lands in slot 2, and the single input
        // sample is used up.
        be.getItemHandler().setStackInSlot(1, new ItemStack(reagent, 1));
        tick(be, 200);
        assertSame(reagent, be.getItemHandler().getStackInSlot(1).getItem());
        assertSame(sample, be.getItemHandler().getStackInSlot(2).getItem());
        assertTrue(be.getItemHandler().getStackInSlot(0).isEmpty());
    }

    @Test
    void aCycleSavedMidwayFinishesAfterLoading() {
        BioreactorBlockEntity be = bioreactor(Game.SERVER, 2, 1000);
        // At 150 of 200 ticks progress is 75 and 75 mB has gone, leaving 925. These carry over
        // only if ticking marks the entity changed, since Game.reload otherwise loads the earlier
        // save.
        tick(be, 150);
        BioreactorBlockEntity reloaded = Game.reload(be);
        assertTrue(reloaded.isGrowing());
        assertEquals(75, reloaded.getGrowthProgress());
        assertEquals(925, reloaded.getFluidAmount());
        // 49 more ticks reach 199 with no output yet; the 200th finishes the cycle, filling slot 1
        // and leaving one of the two samples.
        tick(reloaded, 49);
        assertTrue(reloaded.getItemHandler().getStackInSlot(1).isEmpty());
        tick(reloaded, 1);
        assertEquals(1, reloaded.getItemHandler().getStackInSlot(1).getCount());
        assertEquals(1, reloaded.getItemHandler().getStackInSlot(0).getCount());
    }

    @Test
    void peripheralReportsTheTankSlotAndCycle() throws Exception {
        BioreactorBlockEntity be = bioreactor(Game.SERVER, 5, 2500);
        IPeripheral computer = Game.peripheral(be);
        // 2500 of 8000 mB is 31.25 percent, reported as 31.
        assertEquals(2500, Game.call(computer, "getFluidLevel"));
        assertEquals(8000, Game.call(computer, "getFluidCapacity"));
        assertEquals(31, Game.call(computer, "getFluidPercentage"));
        assertEquals(5, Game.call(computer, "getInputSlotSize"));
        assertEquals(10, Game.call(computer, "getCycleTime"));
        assertEquals(100, Game.call(computer, "getNutrientCostPerCycle"));
        // getStatus returns a flat array alternating keys and values; progress is 0 because
        // nothing has ticked.
        assertArrayEquals(new Object[]{"growing", false, "progress", 0, "fluidLevel", 2500, "fluidCapacity", 8000,
            "fluidPercent", 31, "inputSlotSize", 5, "cycleTime", 10, "nutrientCost", 100}, (Object[]) Game.call(computer, "getStatus"));
    }
}
