// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level); this.profile = profile; }
    public GameProfile getGameProfile() { return profile; }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Component getName() { return Component.literal(profile.getName()); }
    public ItemStack getItemInHand(InteractionHand hand) {
        // Main hand is always slot 0; Minecraft uses the selected hotbar slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(0) : super.getItemInHand(hand);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items[0] = stack;
        else super.setItemInHand(hand, stack);
    }
    public void tick() { super.tick(); cooldowns.tick(); NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
    // host
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        if (target instanceof LivingEntity living) {
            // Flat 1 plus the item's damage, without Minecraft's attack cooldown, critical or
            // enchantment bonuses.
            living.hurt(level().damageSources().playerAttack(this), 1 + getMainHandItem().getItem().attributes.damage());
        }
    }
}
