/*
 * A block that creates its block entity from a supplied type and ticks, on every level, any block
 * entity that implements ITickingBlockEntity.
 */
package site.zalmeto.viny_addon;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VinyGenericBlock extends Block implements EntityBlock {
    /**
     * Held as a supplier because the block is built during block registration, before the block
     * entity type exists; get() waits until a block entity is created.
     */
    private final Supplier<? extends BlockEntityType<?>> type;

    public VinyGenericBlock(BlockBehaviour.Properties props, Supplier<? extends BlockEntityType<?>> type) {
        super(props); this.type = type;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos p, BlockState s) { return type.get().create(p, s); }

    // Ticks any block entity of this block that implements ITickingBlockEntity
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level l, BlockState s, BlockEntityType<T> t) {
        // The same ticker is returned for client and server levels and for every type t; block
        // entities lacking the interface are passed each tick and left untouched.
        return (lvl, pos, st, be) -> {
            if (be instanceof ITickingBlockEntity tickable) {
                tickable.tick();
            }
        };
    }
}
