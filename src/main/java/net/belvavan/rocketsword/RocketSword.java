/*
 * Entry point of the mod: the constructor wires item, entity and sound registration, creative tab
 * filling, data generation and the common config onto the mod bus, and registers this instance on
 * the game bus for its handlers. Hitting an entity with a rocket sword in the main hand shoves the
 * attacker along their view. Handlers share state through each player's persistent data: a
 * rocketDash flag lets the next landing be cancelled when a Zero-G rocket sword is carried, and a
 * dashTrailTicks counter drives a firework trail that counts down once per tick. Other handlers
 * cap fired-sword melee damage and run rocket kill effects for the two configured names.
 */
package net.belvavan.rocketsword;

import java.util.Set;

import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.belvavan.rocketsword.enchantment.ModEnchantments;
import net.belvavan.rocketsword.entity.ModEntities;
import net.belvavan.rocketsword.entity.RocketProjectileEntity;
import net.belvavan.rocketsword.item.ModItems;
import net.belvavan.rocketsword.item.RocketSwordItem;
import net.belvavan.rocketsword.sound.ModSounds;

import org.slf4j.Logger;

@Mod(RocketSword.MOD_ID)
public class RocketSword {
    public static final String MOD_ID = "rocketswordmod";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final String JOJO_PLAYER = "SampleUserOne";
    public static final String DEX_PLAYER  = "SampleUserTwo";

    public RocketSword(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.register(this);

        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::gatherData);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {}

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the vanilla Combat tab receives the sword; events for every other tab are ignored.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModItems.ROCKET_SWORD);
        }
    }

    // ── enchantments reach the game as data ───────────────────
    private void gatherData(GatherDataEvent event) {
        // includeServer() makes the provider run only when server data is generated, and
        // Set.of(MOD_ID) limits output to entries in this mod's namespace.
        event.getGenerator().addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(
            event.getGenerator().getPackOutput(), event.getLookupProvider(),
            new RegistrySetBuilder().add(Registries.ENCHANTMENT, ModEnchantments::bootstrap), Set.of(MOD_ID)));
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    // ── launch player in look direction ───────────────────────
    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        // The target is not checked, so any melee hit with the sword launches the player. Example:
        // looking level along +X gives a push of (0.9, 0.2, 0); looking straight up gives (0, 1.1,
        // 0).
        Player player = event.getEntity();
        ItemStack held = player.getMainHandItem();
        if (held.getItem() instanceof RocketSwordItem) {
            Vec3 look = player.getLookAngle();
            float power = 0.9f;
            player.push(look.x * power, look.y * power + 0.2D, look.z * power);
            // Flags the velocity as changed so the new motion is sent to the client; without it
            // the push may not show for the player.
            player.hurtMarked = true;
        }
    }

    // ── cancel fall after rocket dash when a Zero-G sword is carried ──
    @SubscribeEvent
    public void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!player.getPersistentData().getBoolean("rocketDash")) return;
        // The flag is cleared before the enchantment check, so one landing consumes it even when
        // nothing is cancelled.
        player.getPersistentData().remove("rocketDash");

        // If the Zero-G enchantment is absent from the registry, ifPresent skips the scan and the
        // fall proceeds; every inventory slot is checked, not just the hand, and the return ends
        // the scan at the first match.
        player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
            .get(ModEnchantments.ZERO_G).ifPresent(zeroG -> {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack stack = player.getInventory().getItem(i);
                    if (stack.getItem() instanceof RocketSwordItem
                            && EnchantmentHelper.getItemEnchantmentLevel(zeroG, stack) > 0) {
                        event.setCanceled(true);
                        return;
                    }
                }
            });
    }

    // ── dash particle trail ───────────────────────────────────
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Dash trail
        int ticks = player.getPersistentData().getInt("dashTrailTicks");
        if (ticks > 0) {
            // Only the server level spawns particles, which it broadcasts to nearby clients, but
            // the counter counts down on whichever side runs the tick.
            if (player.level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.FIREWORK,
                    player.getX(), player.getY() + 0.5, player.getZ(),
                    3, 0.2, 0.2, 0.2, 0.05);
            }
            player.getPersistentData().putInt("dashTrailTicks", ticks - 1);
        }
    }

    // ── fired sword deals 1 damage ────────────────────────────
    @SubscribeEvent
    public void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Requiring the player as the direct entity limits this to melee hits, since a projectile
        // is the direct entity of its own damage.
        if (!(event.getSource().getDirectEntity() instanceof Player player)) return;
        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof RocketSwordItem)) return;
        if (!RocketSwordItem.isFired(player, held)) return;
        // Overwrites the amount rather than scaling it, so a fired sword hits for 1 whatever it
        // would have dealt.
        event.setAmount(1f);
    }

    // ── kill effects for special users ────────────────────────
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        RocketProjectileEntity rocket = null;
        // The rocket may be the direct entity or the causing entity of the damage source, so both
        // are checked.
        if (event.getSource().getDirectEntity() instanceof RocketProjectileEntity r) {
            rocket = r;
        } else if (event.getSource().getEntity() instanceof RocketProjectileEntity r) {
            rocket = r;
        }
        if (rocket == null) return;

        String ownerName = rocket.getEntityData().get(RocketProjectileEntity.OWNER_NAME);
        // Owner names are compared with equals, so matching is exact and case-sensitive against
        // the current config values.
        if (!ownerName.equals(Config.JOJO_PLAYER_NAME.get()) && !ownerName.equals(Config.DEX_PLAYER_NAME.get())) return;
        // Kill effects need a ServerLevel, so nothing runs for a client copy of the rocket.
        if (!(rocket.level() instanceof ServerLevel sl)) return;
        rocket.triggerKillEffects(sl);
    }

    // ── client-only setup ─────────────────────────────────────
    @EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    static class ClientModEvents {
        @SubscribeEvent
        static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the call to the main thread, since setup handlers may run in
            // parallel with other mods.
            event.enqueueWork(RocketSwordItem::registerPropertyOverride);
        }

        @SubscribeEvent
        static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // ThrownItemRenderer draws the projectile as a flat sprite of its item.
            event.registerEntityRenderer(ModEntities.ROCKET_PROJECTILE.get(),
                ThrownItemRenderer::new);
        }
    }
}
