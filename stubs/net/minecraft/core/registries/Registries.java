// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = key("enchantment");
    public static final ResourceKey<Registry<Item>> ITEM = key("item");
    private static <T> ResourceKey<Registry<T>> key(String name) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
