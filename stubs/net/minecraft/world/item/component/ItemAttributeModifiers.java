// Stand-in for Minecraft.
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(float damage, float speed) {}
