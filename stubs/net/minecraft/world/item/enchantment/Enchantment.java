// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public record Enchantment(Component description, int maxLevel) {
    public static Builder enchantment(EnchantmentDefinition definition) { return new Builder(definition); }
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight,
                                                   int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        // Keeps only maxLevel; the items, weight, costs and slots are dropped, unlike Minecraft's
        // full definition.
        return new EnchantmentDefinition(maxLevel);
    }
    public static Cost dynamicCost(int base, int perLevelAboveFirst) { return new Cost(base, perLevelAboveFirst); }
    public record EnchantmentDefinition(int maxLevel) {}
    public record Cost(int base, int perLevelAboveFirst) {}
    public record Builder(EnchantmentDefinition definition) {
        public Enchantment build(ResourceLocation id) {
            return new Enchantment(Component.translatable("enchantment." + id.namespace() + "." + id.path()), definition.maxLevel());
        }
    }
}
