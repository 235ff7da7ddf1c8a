package net.belvavan.rocketsword.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.belvavan.rocketsword.Config;
import net.belvavan.rocketsword.enchantment.ModEnchantments;
import net.belvavan.rocketsword.entity.RocketProjectileEntity;

/**
 * The Rocket Sword - a special sword that doubles as a launcher.
 * <p>
 * Controls:
 * - Short tap: rapid forward dash (player slides using rocket thrusters)
 * - Hold + release: charge and fire a rocket projectile (heavy recoil)
 * <p>
 * Both actions put the item on cooldown (5 seconds base, shortened by Afterburner),
 * shown via item properties override.
 */
public class RocketSwordItem extends SwordItem {

    /**
     * Cooldown duration when the item is "fired" (5 seconds = 100 ticks)
     */
    public static final int FIRED_DURATION = 100;

    public RocketSwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        // The client-only method is stripped from dedicated servers, so it may only be called
        // behind this check.
        if (FMLEnvironment.dist.isClient()) {
            return getNameClient(stack);
        }
        return super.getName(stack);
    }

    /**
     * Client-only special name for certain players using the es_cl language.
     */
    @OnlyIn(Dist.CLIENT)
    private Component getNameClient(ItemStack stack) {
        // mc.player is null while no world is loaded, so this falls through to the normal name.
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            String name = mc.player.getGameProfile().getName();
            if ((name.equals("SampleUserA") || name.equals("SampleUserB"))
                    && "es_cl".equals(mc.getLanguageManager().getSelected())) {
                return Component.literal("Pichula Explosiva");
            }
        }
        return super.getName(stack);
    }

    /**
     * Register a custom property override "fired" so clients can switch the model
     * when this item is on cooldown (i.e., being held forward/fired).
     * 1.0f => cooling/fired state; 0.0f => available
     */
    public static void registerPropertyOverride() {
        // ROCKET_SWORD.get() needs the item already registered, so this must run on the client
        // after registration.
        ItemProperties.register(
                ModItems.ROCKET_SWORD.get(),
                ResourceLocation.fromNamespaceAndPath("rocketswordmod", "fired"),
                (stack, level, entity, seed) -> {
                    if (entity instanceof Player player) {
                        // Any remaining cooldown reports 1.0, so the model stays switched for the
                        // whole cooldown, not just the shot.
                        return player.getCooldowns().getCooldownPercent(stack.getItem(), 0.0f) > 0.0f ? 1.0f : 0.0f;
                    }
                    return 0.0f;
                }
        );
    }


    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipData, TooltipFlag tooltipFlag) {
        tooltipData.add(Component.literal("Tap: Dash forward"));
        tooltipData.add(Component.literal("Hold: Charge & fire rocket (recoil)"));
    }

    public static boolean isFired(Player player, ItemStack stack) {
        return player.getCooldowns().isOnCooldown(stack.getItem());
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000; // Hold for a long time; firing completes on release
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR; // Use SPEAR animation for a forward-thrust visual
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Block usage while on cooldown
        if (player.getCooldowns().isOnCooldown(player.getItemInHand(hand).getItem())) {
            return InteractionResultHolder.fail(player.getItemInHand(hand));
        }
        // Consume keeps the item in use; nothing fires here, because the outcome depends on the
        // hold length read at release.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;

        // Ticks held: 72000 minus ticks left, e.g. 72000 - 71990 = 10.
        int useDuration = this.getUseDuration(stack, player) - timeLeft;

        // All effects, cooldown and durability run only on the server; the client only ends the
        // use.
        if (!level.isClientSide) {
            // Read enchantment levels for modifiers
            int afterburnerLevel = getEnchantLevel(stack, level, ModEnchantments.AFTERBURNER);
            // Example: config 100, Afterburner 3 gives 100 - 30 = 70 ticks; the floor keeps it at
            // 10 or more.
            int cooldownTicks = Math.max(10, Config.FIRED_COOLDOWN_TICKS.get() - afterburnerLevel * 10); // Reduce cooldown by 0.5s per level, min 0.5s
            int overdriveLevel = getEnchantLevel(stack, level, ModEnchantments.OVERDRIVE);
            // Overdrive 2 gives 1 + 2 * 0.5 = 2.0.
            float overdriveMultiplier = 1.0f + (overdriveLevel * 0.5f); // +50% power per level

            // Holds shorter than 5 ticks count as a tap
            if (useDuration < 5) {
                // Short tap -> rocket dash forward
                float powerScale = Math.min(useDuration / 5.0f, 1.0f);
                // Tap scale is held ticks / 5, so 0 to 0.8; a 0-tick tap still dashes at base
                // strength 2.0.
                applyRocketDash(player, powerScale, overdriveMultiplier);
            } else {
                // Normal rocket launch for held use
                float powerScale = Math.min(useDuration / 20.0f, 1.0f);
                // Full power is reached at 20 ticks held; 10 ticks gives 0.5, so speed (2 + 0.75)
                // * 1 = 2.75.
                fireRocket(level, player, powerScale, overdriveMultiplier, stack);
                applyRecoil(player, overdriveMultiplier);
            }

            // Set cooldown (dynamic based on afterburner)
            player.getCooldowns().addCooldown(this, cooldownTicks);

            // Add durability cost to all firings
            int damage = useDuration < 5 ? 2 : 5; // Tap = 2 damage, rocket = 5 damage
            // hurtAndBreak needs a ServerLevel; the callback runs only if the stack breaks.
            if (player.level() instanceof ServerLevel serverLevel) {
                stack.hurtAndBreak(damage, serverLevel, player, item -> {
                    player.onEquippedItemBroken(item, LivingEntity.getSlotForHand(player.getUsedItemHand()));
                });
            }
        }
    }

    /**
     * Helper method to get enchantment level from an item stack.
     */
    private int getEnchantLevel(ItemStack stack, Level level, ResourceKey<Enchantment> enchantmentKey) {
        // A missing Afterburner, Overdrive, Warhead or Heatseeker entry reads as level 0; a
        // missing enchantment registry throws.
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(enchantmentKey)
                .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack))
                .orElse(0);
    }

    private void applyRocketDash(Player player, float scale, float overdriveMultiplier) {
        Vec3 look = player.getLookAngle();
        // Example: scale 0.4, no Overdrive gives (2 + 1.0) * 1 = 3.0 per look-vector unit.
        double strength = (2.0 + 2.5 * scale) * overdriveMultiplier; // affected by overdrive
        player.push(look.x * strength, look.y * strength + 0.2 * scale, look.z * strength);
        // Without this flag the server-side push is not sent to the player's client and the dash
        // does not show.
        player.hurtMarked = true;

        // Mark rocket dash for fire trail effect
        player.getPersistentData().putBoolean("rocketDash", true);
        // These key names must stay in step with wherever they are read.
        player.getPersistentData().putInt("dashTrailTicks", 20); // 1 second of trail

        // Quick whoosh
        player.level().playSound(
                null,
                player.getX(), player.getY(), player.getZ(),
                SoundEvents.FIREWORK_ROCKET_LAUNCH,
                SoundSource.PLAYERS,
                1.0f, 1.0f
        );
    }

    private void fireRocket(Level level, Player player, float scale, float overdriveMultiplier, ItemStack stack) {
        RocketProjectileEntity rocket = new RocketProjectileEntity(level, player);

        // Apply warhead level to the projectile
        int warheadLevel = getEnchantLevel(stack, level, ModEnchantments.WARHEAD);
        // Both levels are set before the rocket is added to the world.
        rocket.setWarheadLevel(warheadLevel);

        // Apply heatseeker level to the projectile
        int heatseekerLevel = getEnchantLevel(stack, level, ModEnchantments.HEATSEEKER);
        rocket.setHeatseekerLevel(heatseekerLevel);

        float speed = (2.0f + 1.5f * scale) * overdriveMultiplier; // affected by overdrive
        // Roll offset 0; 0.5 is the random spread.
        rocket.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, speed, 0.5f);
        level.addFreshEntity(rocket);

        // Fire SFX
        level.playSound(
                null,
                player.getX(), player.getY(), player.getZ(),
                SoundEvents.FIREWORK_ROCKET_LAUNCH,
                SoundSource.PLAYERS,
                1.0f, 1.0f
        );
    }

    private void applyRecoil(Player player, float overdriveMultiplier) {
        Vec3 look = player.getLookAngle();
        double recoil = 0.6 * overdriveMultiplier; // affected by overdrive
        // Pushes against the look direction, plus a fixed 0.1 upward; Overdrive 1 gives 0.6 * 1.5
        // = 0.9.
        player.push(-look.x * recoil, -look.y * recoil + 0.1, -look.z * recoil);
        player.hurtMarked = true;
        // Clears fall distance built up before firing, so it is not carried into the recoil-driven
        // motion.
        player.fallDistance = 0.0f;
    }
}
