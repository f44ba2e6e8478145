package site.zalmeto.viny_addon;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.PeripheralCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.BlockCapability;

/**
 * Joins the mod as the game does: loaded once per test JVM by the stand-in loader, blocks placed in
 * a level with their block entity made by the block, capabilities asked for, and peripherals called
 * by name as a computer calls them.
 */
final class Game {
    /**
     * Shared by every test in the JVM; blocks and saved tags at a position outlive the test that
     * made them.
     */
    static final Level SERVER = new Level(false);
    private static boolean loaded;
    /**
     * Last save per position, so an entity not changed since then reloads from that earlier tag.
     */
    private static final Map<BlockPos, CompoundTag> SAVED = new HashMap<>();

    private Game() {}

    /**
     * The mod loads once per JVM; a later call with another directory is ignored, so a config
     * written there is read only if that call comes first.
     */
    static void load(Path gameDir) throws Exception {
        if (!loaded) ModLoader.load(VinyMod.class, gameDir);
        loaded = true;
    }

    static void load() throws Exception { load(Path.of("target", "game")); }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(Level level, BlockPos pos, Block block) {
        BlockState state = block.defaultBlockState();
        level.setBlockAndUpdate(pos, state);
        // The block makes its entity as in the game; the cast is unchecked, so the caller's type
        // must match the block.
        T be = (T) ((EntityBlock) block).newBlockEntity(pos, state);
        be.setLevel(level);
        return be;
    }

    /**
     * A block entity unloaded and loaded into a new one at the same place, as a chunk reload does:
     * it is saved first only if it changed since its last save.
     */
    static <T extends BlockEntity> T reload(T be) {
        Level level = be.getLevel();
        // Saved only if the level marked this position changed since the last save.
        if (level.unsaved.remove(be.getBlockPos())) SAVED.put(be.getBlockPos(), be.saveWithoutMetadata(null));
        T loaded = place(level, be.getBlockPos(), be.getBlockState().getBlock());
        // Gets whatever SAVED holds for the position, null if it was never saved.
        loaded.loadWithComponents(SAVED.get(be.getBlockPos()), null);
        // Anything loading marked is cleared, so only changes made after the reload count at the
        // next one.
        level.unsaved.remove(be.getBlockPos());
        return loaded;
    }

    static <T> T cap(BlockCapability<T, Direction> capability, BlockEntity be) {
        // Always asks from the north face.
        return capability.getCapability(be.getLevel(), be.getBlockPos(), be.getBlockState(), be, Direction.NORTH);
    }

    static IPeripheral peripheral(BlockEntity be) { return cap(PeripheralCapability.get(), be); }

    /**
     * Args go to Method.invoke as given; if a name is overloaded, whichever match reflection lists
     * first is called.
     */
    static Object call(IPeripheral peripheral, String function, Object... args) throws Exception {
        for (Method method : peripheral.getClass().getMethods()) {
            if (method.getName().equals(function) && method.isAnnotationPresent(LuaFunction.class)) return method.invoke(peripheral, args);
        }
        // The message names the peripheral type and the function that was not found.
        throw new NoSuchMethodException(peripheral.getType() + "." + function);
    }
}
