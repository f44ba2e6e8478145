package site.zalmeto.viny_addon;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The bioreactor block; its block entity runs the growth cycle on the generic ticker.
 */
public class BioreactorBlock extends VinyGenericBlock {
    /**
     * Placing this block makes a BioreactorBlockEntity through BIOREACTOR_BE.
     */
    public BioreactorBlock(BlockBehaviour.Properties props) {
        super(props, VinyMod.BIOREACTOR_BE);
    }
}
