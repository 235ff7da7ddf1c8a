/*
 * Checks the rocket sword in the shared test world: registrations, a dash for holds under five
 * ticks versus a rocket for five or more, cooldown, durability and enchantments, the dash trail,
 * landing, melee, a localized name and config loading. Config values and the client singleton are
 * static, so a change to them outlives the test unless it is put back.
 */
package net.belvavan.rocketsword;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;
import net.belvavan.rocketsword.enchantment.ModEnchantments;
import net.belvavan.rocketsword.entity.*;
import net.belvavan.rocketsword.item.RocketSwordItem;
import org.junit.jupiter.api.Test;

class RocketSwordTest extends ModTest {
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(RocketSword.MOD_ID, path); }

    static void assertMotion(double y, double z, Entity e) {
        assertArrayEquals(new double[]{0, y, z}, new double[]{e.getDeltaMovement().x, e.getDeltaMovement().y, e.getDeltaMovement().z}, 1e-6);
    }

    /**
     * Reads element 1 of the held item's cooldown array, which the tests compare with tick counts
     * such as 60.
     */
    static int cooldown(Player p) { return p.getCooldowns().cooldowns.get(p.getMainHandItem().getItem())[1]; }

    @Test
    void loadingRegistersAllParts() {
        assertInstanceOf(RocketSwordItem.class, BuiltInRegistries.ITEM.get(id("rocket_sword")));
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(id("rocket_projectile")));
        // Exactly 21 sound events must use the mod's namespace.
        assertEquals(21, BuiltInRegistries.SOUND_EVENT.entries.keySet().stream().filter(i -> i.namespace().equals(RocketSword.MOD_ID)).count());
        assertEquals(List.of(sword.getItem()), LOADER.tabs.get(CreativeModeTabs.COMBAT).stream().map(ItemStack::getItem).toList());
        assertTrue(LOADER.tabs.get(CreativeModeTabs.BUILDING_BLOCKS).isEmpty());
        assertInstanceOf(ThrownItemRenderer.class, Minecraft.getInstance().renderers.get(ModEntities.ROCKET_PROJECTILE.get()));
        assertNotNull(ItemProperties.getProperty(sword, id("fired")));
    }

    @Test
    void tapUnderFiveTicksDashes() {
        // Four ticks is under five, so the release dashes: motion (0, 0.16, 4.0), the launch
        // sound, the dash flag set, a trail counter of 20, a cooldown of 60 and 2 damage.
        use(player, 4);
        assertMotion(0.16, 4.0, player);
        assertEquals(List.of(SoundEvents.FIREWORK_ROCKET_LAUNCH), level.sounds);
        assertTrue(player.getPersistentData().getBoolean("rocketDash"));
        assertEquals(List.of(20, 60, 2), List.of(player.getPersistentData().getInt("dashTrailTicks"), cooldown(player), sword.getDamageValue()));
    }

    @Test
    void holdOfFiveTicksFiresRocket() {
        // Five ticks fires instead: the rocket moves at 2.375, the player recoils to (0, 0.1,
        // -0.6), the preset fall distance is cleared and the sword takes 5 damage.
        player.fallDistance = 5;
        use(player, 5);
        assertEquals(2.375, ((RocketProjectileEntity) level.entities.get(1)).getDeltaMovement().length(), 1e-6);
        assertMotion(0.1, -0.6, player);
        assertEquals(List.of(0f, 60, 5), List.of(player.fallDistance, cooldown(player), sword.getDamageValue()));
        // With 5 + 2021 = 2026 damage, the shot after the 60-tick cooldown is expected to break
        // the sword and empty the hand.
        sword.hurtAndBreak(2021, level, player, item -> {});
        tick(60);
        use(player, 5);
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void coolingSwordFailsAndReadsFired() {
        ItemProperties.PropertyFunction fired = ItemProperties.getProperty(sword, id("fired"));
        // A second use during the cooldown fails while fired reads 1; after 60 ticks it reads 0
        // and use returns CONSUME.
        use(player, 0);
        assertEquals(List.of("FAIL", 1f), List.of(use(player, 0), fired.call(sword, level, player, 0)));
        tick(60);
        assertEquals(List.of(0f, "CONSUME"), List.of(fired.call(sword, level, player, 0), use(player, 0)));
    }

    @Test
    void afterburnerAndOverdrive() {
        // Afterburner 2 cuts 60 to 40; overdrive 2 with afterburner 3 on a config of 20 gives 10,
        // and that dash has no vertical lift.
        enchant(player, ModEnchantments.AFTERBURNER, 2);
        use(player, 0);
        Player fast = player("Fast");
        enchant(fast, ModEnchantments.OVERDRIVE, 2);
        enchant(fast, ModEnchantments.AFTERBURNER, 3);
        // Reset right after the use, since Config is shared by every test.
        Config.FIRED_COOLDOWN_TICKS.set(20);
        use(fast, 0);
        Config.FIRED_COOLDOWN_TICKS.set(60);
        assertEquals(List.of(40, 10), List.of(cooldown(player), cooldown(fast)));
        assertMotion(0, 4.0, fast);
    }

    @Test
    void dashTrailLastsTwentyTicks() {
        // Each trail tick adds one entry, the first a firework burst of 3; 26 ticks later only 20
        // entries exist.
        use(player, 0);
        tick(1);
        assertEquals(List.of(new Level.Particles(ParticleTypes.FIREWORK, 3)), level.particles);
        tick(25);
        assertEquals(20, level.particles.size());
    }

    @Test
    void zeroGCancelsFallAfterDash() {
        // Both dashers' flags clear on landing; Zero G cancels only that first fall, so one
        // 10-block fall each takes both players from 20 to 13.
        enchant(player, ModEnchantments.ZERO_G, 1);
        Player plain = player("Plain");
        for (Player p : List.of(player, plain)) {
            use(p, 0);
            p.land(10);
            assertFalse(p.getPersistentData().getBoolean("rocketDash"));
        }
        player.land(10);
        assertEquals(List.of(13f, 13f), List.of(player.health, plain.health));
    }

    @Test
    void hitLaunchesPlayerAndDealsNineOrOneWhenFired() {
        // A hit launches the player to (0, 0.2, 0.9); after the use, the next hit counts as fired,
        // so 20 − 9 − 1 leaves the zombie at 10.
        LivingEntity zombie = spawn(EntityType.ZOMBIE, 0, 2);
        player.attack(zombie);
        assertMotion(0.2, 0.9, player);
        use(player, 0);
        player.attack(zombie);
        assertEquals(10, zombie.health);
    }

    @Test
    void pichulaExplosivaForSampleUsersInEsCl() {
        // Only es_cl with SampleUserA gets the special name; the other pairs get the translation
        // key, which Component.translatable here returns as plain text.
        List<Component> tooltip = new ArrayList<>();
        sword.getItem().appendHoverText(sword, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        List<Object> names = new ArrayList<>(List.of(tooltip.size()));
        for (String[] seen : new String[][]{{"es_cl", "SampleUserA"}, {"es_cl", "Steve"}, {"en_us", "SampleUserB"}}) {
            Minecraft.getInstance().getLanguageManager().selected = seen[0];
            Minecraft.getInstance().player = player(seen[1]);
            names.add(sword.getItem().getName(sword).getString());
        }
        String normal = "item.rocketswordmod.rocket_sword";
        assertEquals(List.of(2, "Pichula Explosiva", normal, normal), names);
    }

    @Test
    void configFileSetsNamesRadiusCooldown() throws Exception {
        // The values are captured before the file is blanked and loaded again, so the second load
        // cannot change what is asserted.
        Path file = Files.createDirectories(Path.of("config")).resolve("rocketswordmod-common.toml");
        Files.writeString(file, "jojoPlayerName = \"Ana\"\ndexPlayerName = \"Ben\"\nexplosionRadius = 6.5\nfiredCooldownTicks = 30\n");
        LOADER.container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        List<Object> read = List.of(Config.JOJO_PLAYER_NAME.get(), Config.DEX_PLAYER_NAME.get(), Config.EXPLOSION_RADIUS.get(), Config.FIRED_COOLDOWN_TICKS.get());
        Files.writeString(file, "");
        LOADER.container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        assertEquals(List.of("Ana", "Ben", 6.5, 30), read);
    }
}
