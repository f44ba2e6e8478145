// Stand-in for NeoForge 21.1's RegisterCapabilitiesEvent: posted on the mod bus after registration
// so mods attach capability providers to the blocks that hold their block entity types.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        for (Block block : type.getValidBlocks()) {
            // Replaces an earlier provider for the block, where the game keeps them all and asks
            // each in turn.
            capability.providers.put(block, (be, context) -> be.getType() == type ? provider.getCapability((BE) be, context) : null);
        }
    }
}
