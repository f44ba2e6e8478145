/*
 * Checks what loading the mod leaves behind: the block, item and block entity ids in its
 * namespace, and that each bio block and item type resolves to one shared instance. It also checks
 * the default energy capacity, the capabilities and peripheral types placed machines expose, and
 * the mod metadata file.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VinyModTest {
    @BeforeAll
    static void load() throws Exception { Game.load(); }

    /**
     * Paths of the ids in the mod's namespace only, so entries from other namespaces are not
     * counted.
     */
    private static Set<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(VinyMod.MODID))
            .map(ResourceLocation::getPath).collect(Collectors.toSet());
    }

    @Test
    void loadingRegistersBlocksItemsTypesConfigAndCapabilities() {
        Set<String> blocks = ids(BuiltInRegistries.BLOCK);
        // 21 block ids, including the three machines.
        assertEquals(21, blocks.size());
        assertTrue(blocks.containsAll(List.of("viny_loader", "viny_logistics", "bioreactor")));
        for (VinyBioBlocks.BioBlockType type : VinyBioBlocks.BioBlockType.values()) {
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(VinyMod.MODID, type.getBlockName()));
            assertNotNull(block, type.getBlockName());
            // The registry, getBlockInstance and the supplier from getBlock must all give the same
            // object.
            assertSame(block, VinyBioBlocks.getBlockInstance(type));
            assertSame(block, VinyBioBlocks.getBlock(type).get());
        }

        Set<String> items = ids(BuiltInRegistries.ITEM);
        // 14 item ids, including the scanner and stabilizer.
        assertEquals(14, items.size());
        assertTrue(items.containsAll(List.of("pathogen_scanner", "nano_stabilizer")));
        for (VinyBioItems.BioItemType type : VinyBioItems.BioItemType.values()) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(VinyMod.MODID, type.getItemName()));
            assertNotNull(item, type.getItemName());
            assertSame(item, VinyBioItems.getItemInstance(type));
            assertSame(item, VinyBioItems.getItem(type).get());
        }

        // Exactly three block entity types; the bioreactor's id has no _be suffix.
        assertEquals(Set.of("loader_be", "logistics_be", "bioreactor"), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        // 100000 is the default; it holds even if the config test loaded the mod first, since its
        // file leaves this key out.
        assertEquals(100000, VinyConfig.LOADER_ENERGY_CAPACITY.get());

        VinyLoaderBlockEntity loader = Game.place(Game.SERVER, new BlockPos(0, 0, 0), VinyMod.LOADER_BLOCK.get());
        VinyLogisticsBlockEntity logistics = Game.place(Game.SERVER, new BlockPos(1, 0, 0), VinyMod.LOGISTICS_BLOCK.get());
        BioreactorBlockEntity bioreactor = Game.place(Game.SERVER, new BlockPos(2, 0, 0), VinyMod.BIOREACTOR_BLOCK.get());
        assertEquals("viny_loader", Game.peripheral(loader).getType());
        assertEquals("viny_logistics", Game.peripheral(logistics).getType());
        // Each machine's peripheral type matches its block id.
        assertEquals("bioreactor", Game.peripheral(bioreactor).getType());
        assertNotNull(Game.cap(Capabilities.EnergyStorage.BLOCK, loader));
        assertNotNull(Game.cap(VinyMod.PNEUMATIC_CAP, loader));
        assertNotNull(Game.cap(Capabilities.ItemHandler.BLOCK, logistics));
        assertNotNull(Game.cap(Capabilities.FluidHandler.BLOCK, bioreactor));
        // The bioreactor has a fluid handler but no energy storage.
        assertNull(Game.cap(Capabilities.EnergyStorage.BLOCK, bioreactor));
    }

    @Test
    void modsTomlNamesTheModAndItsDependencies() throws Exception {
        // Reads the metadata file from the classpath and parses it as TOML.
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8)) {
            Config toml = TomlFormat.instance().createParser().parse(reader);
            assertEquals("javafml", toml.get("modLoader"));
            assertEquals(VinyMod.MODID, toml.<List<Config>>get("mods").get(0).get("modId"));
            // The list comparison also fixes the order of the dependencies.
            assertEquals(List.of("neoforge", "minecraft", "computercraft"),
                toml.<List<Config>>get("dependencies." + VinyMod.MODID).stream().map(d -> d.<String>get("modId")).toList());
        }
    }
}
