// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public final ItemAttributeModifiers attributes;
    public int maxDamage;
    public Item(Properties properties) { this.attributes = properties.attributes; }
    public Item asItem() { return this; }
    public Component getName(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return Component.translatable("item." + id.namespace() + "." + id.path());
    }
    /**
     * Always passes here; Minecraft's Item.use starts eating instead when the stack has food
     * properties.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.getItemInHand(hand));
    }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public static class Properties {
        private ItemAttributeModifiers attributes = new ItemAttributeModifiers(0, 0);
        public Properties attributes(ItemAttributeModifiers attributes) { this.attributes = attributes; return this; }
    }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
