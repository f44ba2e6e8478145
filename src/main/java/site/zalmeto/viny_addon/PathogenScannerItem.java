/*
 * Item that, when a player uses it on a living entity on the server, sends a chat message with the
 * target's name, current health and an infection status. It then costs the item one point of
 * durability. The status depends only on whether the target has any active status effect.
 */
package site.zalmeto.viny_addon;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PathogenScannerItem extends Item {
    public PathogenScannerItem(Properties p) { super(p); }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!player.level().isClientSide) {
            float health = target.getHealth();
            // Simulated detection: any active effect counts as an infection
            boolean hasInfection = !target.getActiveEffects().isEmpty();
            String status = hasInfection ? "§cINFECTION DETECTED: Anomalous biological markers." : "§aCLEAN: Normal biological baseline.";
            
            // Passing false sends the text to chat, so scan results stay in the history.
            player.displayClientMessage(Component.literal("§8[Bio-Scan] §7Target: §f" + target.getName().getString() + 
                " §7| Vitality: §f" + health + " §7| Status: " + status), false);
            
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }
        // Reports success on the client and consume on the server. The interaction is handled on
        // both sides even though only the server acts.
        return InteractionResult.sidedSuccess(player.level().isClientSide);
    }
}
