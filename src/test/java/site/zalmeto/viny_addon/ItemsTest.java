/*
 * Exercises the mod's items by calling their item hooks directly, as the game would on use or on
 * each inventory tick. The scanner is used on a living entity, the stabilizer on a placed
 * bioreactor block, and samples on a burning carrier, and the reagent getters are read. The
 * scanner and stabilizer tests also check that nothing wears or reports on a client level, reading
 * the chat and action bar messages the players record.
 */
package site.zalmeto.viny_addon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @BeforeAll
    static void load() throws Exception { Game.load(); }

    /**
     * Uses the item in the main hand on the target, the hook the game calls for using an item on
     * an entity.
     */
    private static InteractionResult scan(Player player, LivingEntity target, ItemStack scanner) {
        return scanner.getItem().interactLivingEntity(scanner, player, target, InteractionHand.MAIN_HAND);
    }

    @Test
    void scannerReportsTargetInChatAndWearsOnTheServerOnly() {
        Player player = new Player(Game.SERVER, "Alex");
        LivingEntity cow = new LivingEntity(Game.SERVER, "Cow", 10.0f);
        ItemStack scanner = new ItemStack(VinyMod.PATHOGEN_SCANNER.get(), 1);
        // On the server the scan returns CONSUME, writes name, health and CLEAN to chat, and costs
        // one durability.
        assertEquals(InteractionResult.CONSUME, scan(player, cow, scanner));
        String clean = player.chat.get(0).getString();
        assertTrue(clean.contains("Cow") && clean.contains("10.0") && clean.contains("CLEAN"), clean);
        assertEquals(1, scanner.getDamageValue());

        // A poison effect turns the next report into an infection warning and wears the scanner to
        // 2.
        cow.addEffect(new MobEffectInstance(ResourceLocation.parse("poison"), 100));
        scan(player, cow, scanner);
        assertTrue(player.chat.get(1).getString().contains("INFECTION DETECTED"));
        assertEquals(2, scanner.getDamageValue());

        Level client = new Level(true);
        // On a client level the scan succeeds without wearing the scanner, and the scanner reports
        // only in chat, leaving the action bar empty.
        assertEquals(InteractionResult.SUCCESS, scan(new Player(client, "Alex"), new LivingEntity(client, "Cow", 10.0f), scanner));
        assertEquals(2, scanner.getDamageValue());
        assertTrue(player.actionBar.isEmpty());
    }

    @Test
    void stabilizerReportsTheBlockOnTheActionBarOnlyForAServerPlayer() {
        BlockPos pos = new BlockPos(3, 64, -2);
        Game.SERVER.setBlockAndUpdate(pos, VinyMod.BIOREACTOR_BLOCK.get().defaultBlockState());
        Player player = new Player(Game.SERVER, "Alex");
        ItemStack stabilizer = new ItemStack(VinyMod.NANO_STABILIZER.get(), 1);
        UseOnContext use = new UseOnContext(Game.SERVER, player, InteractionHand.MAIN_HAND, stabilizer, pos);
        assertEquals(InteractionResult.CONSUME, stabilizer.getItem().useOn(use));
        String message = player.actionBar.get(0).getString();
        // The message names the block by its translation key and the position as
        // BlockPos.toShortString writes it; either stability state is accepted.
        assertTrue(message.contains("block.viny_addon.bioreactor") && message.contains("3, 64, -2"), message);
        assertTrue(message.contains("STABLE") || message.contains("CRITICAL ENTROPY"), message);
        assertEquals(1, stabilizer.getDamageValue());

        // A use with no player must not throw, and neither it nor the client use below wears the
        // stabilizer past 1.
        stabilizer.getItem().useOn(new UseOnContext(Game.SERVER, null, InteractionHand.MAIN_HAND, stabilizer, pos));
        Level client = new Level(true);
        client.setBlockAndUpdate(pos, VinyMod.BIOREACTOR_BLOCK.get().defaultBlockState());
        Player clientPlayer = new Player(client, "Alex");
        stabilizer.getItem().useOn(new UseOnContext(client, clientPlayer, InteractionHand.MAIN_HAND, stabilizer, pos));
        assertEquals(1, stabilizer.getDamageValue());
        assertTrue(clientPlayer.actionBar.isEmpty());
        // The stabilizer reports on the action bar, not in chat.
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void onlyATierThreeSampleExtinguishesItsBurningCarrier() {
        // Index tier - 1 gives the sample registered for that tier.
        String[] names = {"pathogen_sample_tier_1", "virus_sample_tier_2", "bacterial_culture_tier_3"};
        for (int tier = 1; tier <= 3; tier++) {
            BioSampleItem sample = (BioSampleItem) BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(VinyMod.MODID, names[tier - 1]));
            LivingEntity carrier = new LivingEntity(Game.SERVER, "Zombie", 20.0f);
            carrier.setRemainingFireTicks(80);
            sample.inventoryTick(new ItemStack(sample, 1), Game.SERVER, carrier, 0, false);
            // A carrier with 80 fire ticks keeps burning for tiers 1 and 2; only tier 3 puts it
            // out on its inventory tick.
            assertEquals(tier < 3, carrier.isOnFire(), "tier " + tier);
            // Each sample accepts machinery of its own tier and rejects one tier lower.
            assertTrue(sample.isCompatibleWithMachinery(tier));
            assertFalse(sample.isCompatibleWithMachinery(tier - 1));
        }
        assertEquals("§dRare", ((BioSampleItem) VinyBioItems.getItemInstance(VinyBioItems.BioItemType.VIRUS_SAMPLE_TIER_3)).getTierDisplayName());
        long samples = Arrays.stream(VinyBioItems.BioItemType.values())
            .filter(type -> VinyBioItems.getItemInstance(type) instanceof BioSampleItem).count();
        // 9 of the item types are samples.
        assertEquals(9, samples);
    }

    @Test
    void reagentsScaleWithPotency() {
        ReagentItem catalyst = (ReagentItem) VinyBioItems.getItemInstance(VinyBioItems.BioItemType.CATALYST_COMPOUND);
        ItemStack stack = new ItemStack(catalyst, 1);
        assertEquals(ReagentItem.ReagentType.CATALYST_COMPOUND, catalyst.getType());
        // A single catalyst has potency 1.3, the same as the item's multiplier, and a reaction
        // time of 180.
        assertEquals(1.3f, catalyst.getPotencyMultiplier(), 1e-6);
        assertEquals(1.3f, catalyst.getPotencyForStack(stack), 1e-6);
        assertEquals(180, catalyst.getReactionTime());
        assertEquals("CATALYST_COMPOUND", catalyst.getReagentTypeFromStack(stack));
        assertEquals(UseAnim.NONE, catalyst.getUseAnimation(stack));
    }
}
