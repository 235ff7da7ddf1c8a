// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private boolean broken;
    private int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();
    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    public boolean isEmpty() { return broken || item == Items.AIR; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.maxDamage; }
    /**
     * No unbreaking, creative or undamageable check; with max damage 0, any damage breaks the
     * stack.
     */
    public void hurtAndBreak(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBroken) {
        damage += amount;
        if (damage >= getMaxDamage()) {
            broken = true;
            onBroken.accept(item);
        }
    }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
