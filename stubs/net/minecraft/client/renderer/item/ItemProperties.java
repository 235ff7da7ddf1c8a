// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new HashMap<>();
    public static void register(Item item, ResourceLocation id, PropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, function);
    }
    public static PropertyFunction getProperty(ItemStack stack, ResourceLocation id) {
        return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(id);
    }
    public interface PropertyFunction {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }
}
