/*
 * Item that, when a player uses it on a block on the server, reports the block's name, its
 * position and a random "stable" or "critical" label. It then costs the item one point of
 * durability. The clicked block is only read and never modified.
 */
package site.zalmeto.viny_addon;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class NanoStabilizerItem extends Item {
    public NanoStabilizerItem(Properties p) { super(p); }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        // Without a player there is nobody to message or charge durability to, so the whole effect
        // is skipped.
        if (!level.isClientSide && ctx.getPlayer() != null) {
            BlockPos pos = ctx.getClickedPos();
            BlockState state = level.getBlockState(pos);
            
            // Random entropy reading; the block itself is not changed
            double entropy = Math.random() * 100;
            String result = entropy > 80 ? "§cCRITICAL ENTROPY" : "§aSTABLE";
            
            // Passing true shows the text in the action bar instead of chat.
            ctx.getPlayer().displayClientMessage(Component.literal("§b[Nano-Core] §7Deployed to §f" + 
                state.getBlock().getName().getString() + " §7at " + pos.toShortString() + " | State: " + result), true);
            
            // Damages the stack in the hand that was used. A stack at its last point of durability
            // breaks.
            ctx.getItemInHand().hurtAndBreak(1, ctx.getPlayer(), LivingEntity.getSlotForHand(ctx.getHand()));
        }
        // Returns success on the client and consume on the server, so both sides treat the use as
        // handled.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
