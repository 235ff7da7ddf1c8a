/*
 * Builds registry keys for five sword enchantments in the mod namespace and, in bootstrap, the
 * definition behind each key, which data generation writes out as datapack entries. All five
 * accept items in the swords tag as both supported and primary items and act from the main hand.
 */
package net.belvavan.rocketsword.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.belvavan.rocketsword.RocketSword;

public class ModEnchantments {
    /**
     * The name here should match the id passed to build below, which also forms the enchantment's
     * description translation key.
     */
    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, name));
    }

    public static final ResourceKey<Enchantment> AFTERBURNER = key("afterburner");
    public static final ResourceKey<Enchantment> OVERDRIVE   = key("overdrive");
    public static final ResourceKey<Enchantment> WARHEAD     = key("warhead");
    public static final ResourceKey<Enchantment> HEATSEEKER  = key("heatseeker");
    public static final ResourceKey<Enchantment> ZERO_G      = key("zero_g");

    public static void bootstrap(BootstrapContext<Enchantment> ctx) {
        HolderGetter<Item> items = ctx.lookup(Registries.ITEM);

        // Arguments after the tags: weight, max level, min and max cost, anvil cost, slots.
        // dynamicCost(base, perLevel) adds perLevel for each level above 1, so Afterburner III
        // needs a cost between 10+2*8=26 and 60+2*8=76; weight 5 makes it the most common of the
        // five.
        ctx.register(AFTERBURNER, Enchantment.enchantment(
            Enchantment.definition(items.getOrThrow(ItemTags.SWORDS), items.getOrThrow(ItemTags.SWORDS), 5, 3,
                Enchantment.dynamicCost(10, 8), Enchantment.dynamicCost(60, 8), 4,
                EquipmentSlotGroup.bySlot(EquipmentSlot.MAINHAND)))
            .build(ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, "afterburner")));

        ctx.register(OVERDRIVE, Enchantment.enchantment(
            Enchantment.definition(items.getOrThrow(ItemTags.SWORDS), items.getOrThrow(ItemTags.SWORDS), 3, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 6,
                EquipmentSlotGroup.bySlot(EquipmentSlot.MAINHAND)))
            .build(ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, "overdrive")));

        // Same numbers as Overdrive, so the two are equally likely and cost the same.
        ctx.register(WARHEAD, Enchantment.enchantment(
            Enchantment.definition(items.getOrThrow(ItemTags.SWORDS), items.getOrThrow(ItemTags.SWORDS), 3, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 6,
                EquipmentSlotGroup.bySlot(EquipmentSlot.MAINHAND)))
            .build(ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, "warhead")));

        // Weight 2 makes this the rarest of the five.
        ctx.register(HEATSEEKER, Enchantment.enchantment(
            Enchantment.definition(items.getOrThrow(ItemTags.SWORDS), items.getOrThrow(ItemTags.SWORDS), 2, 3,
                Enchantment.dynamicCost(20, 10), Enchantment.dynamicCost(70, 10), 8,
                EquipmentSlotGroup.bySlot(EquipmentSlot.MAINHAND)))
            .build(ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, "heatseeker")));

        // Only one level exists, so the zero per-level steps never apply and the cost window is
        // always 25 to 75; this is the key the fall handler looks up.
        ctx.register(ZERO_G, Enchantment.enchantment(
            Enchantment.definition(items.getOrThrow(ItemTags.SWORDS), items.getOrThrow(ItemTags.SWORDS), 4, 1,
                Enchantment.dynamicCost(25, 0), Enchantment.dynamicCost(75, 0), 8,
                EquipmentSlotGroup.bySlot(EquipmentSlot.MAINHAND)))
            .build(ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, "zero_g")));
    }
}
