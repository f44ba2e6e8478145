// Stand-in for NeoForge 21.1's DeferredBlock: a DeferredHolder of a block.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * This one is not ItemLike, unlike NeoForge's.
 */
public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
    protected DeferredBlock(ResourceLocation id) { super(BuiltInRegistries.BLOCK, id); }
}
