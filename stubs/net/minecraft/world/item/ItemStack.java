// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count and the damage taken; saved by item id.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public int getDamageValue() { return damage; }

    /** An empty stack has the 64 of air. */
    public int getMaxStackSize() { return item == null ? 64 : item.maxStackSize; }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.damage = damage;
        return copy;
    }

    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Only the item and the damage are compared here, while Minecraft compares every data
        // component of the two stacks.
        return a.item == b.item && a.damage == b.damage;
    }

    /** Damages a damageable stack; it breaks when the damage reaches its durability. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // The entity and slot are ignored here, while Minecraft skips players with infinite
        // materials, lets Unbreaking cancel damage and plays the break effect.
        if (item == null || item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            shrink(1);
            damage = 0;
        }
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, tag.getInt("count"));
        stack.damage = tag.getInt("damage");
        return stack;
    }
}
