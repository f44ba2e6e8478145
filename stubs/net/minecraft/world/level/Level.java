// Stand-in for Minecraft 1.21.1's Level: its logical side, the block states placed in it and the
// places changed since they were last saved.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** The game keeps this per chunk and saves a chunk at unload only when it holds a change. */
    public final Set<BlockPos> unsaved = new HashSet<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    /** Null where nothing was placed: this stand-in has no air. */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    /**
     * Always gives true, where the game gives false when the block did not change.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        unsaved.add(pos);
        return true;
    }

    public void blockEntityChanged(BlockPos pos) { unsaved.add(pos); }
}
