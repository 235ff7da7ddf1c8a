// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public float health = 20;
    public final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;
    private int useItemRemaining;
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public boolean isAlive() { return super.isAlive() && health > 0; }
    /**
     * No armor or invulnerability time here, unlike Minecraft.
     */
    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent event = new LivingIncomingDamageEvent(source, amount);
        if (!isAlive() || NeoForge.EVENT_BUS.post(event).isCanceled()) return false;
        if ((health -= event.getAmount()) <= 0) {
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            discard();
        }
        return true;
    }
    // pushes along (x, z)
    public void knockback(double strength, double x, double z) {
        // Minecraft subtracts the push and keeps vertical speed in the air; here the push is added
        // and y is always 0.4.
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength), motion = getDeltaMovement();
        setDeltaMovement(new Vec3(motion.x / 2 + push.x, 0.4, motion.z / 2 + push.z));
    }
    /**
     * Replaces any existing effect outright and then returns false; Minecraft merges the effects
     * and may return true.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.effect, effect) == null; }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(usedHand = hand);
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public InteractionHand getUsedItemHand() { return usedHand; }
    // host
    public void releaseUsingItem() {
        if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        useItem = ItemStack.EMPTY;
    }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return EquipmentSlot.values()[hand.ordinal()]; }
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {}
    // host: the landing after a fall
    public void land(float distance) {
        if (!NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance)).isCanceled() && distance > 3) {
            hurt(level().damageSources().fall(), (float) Math.ceil(distance - 3));
        }
    }
    public void tick() { super.tick(); effects.values().removeIf(effect -> --effect.duration <= 0); if (isUsingItem()) useItemRemaining--; }
}
