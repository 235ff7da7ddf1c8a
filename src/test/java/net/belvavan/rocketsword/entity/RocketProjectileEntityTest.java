/*
 * Tests the sword's rocket: arming and flight, owner-based client trails, explosion damage and
 * radius by warhead level, heatseeker targeting, and extra impact effects for two sample player
 * names. Most tests fire through the sword with a 20-tick hold and find the rocket by type;
 * warheadSteps builds rockets and calls onHit directly. Sounds and particles pile up in the level,
 * so fireDown clears them before the impact tick.
 */
package net.belvavan.rocketsword.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.HitResult;
import net.belvavan.rocketsword.ModTest;
import net.belvavan.rocketsword.enchantment.ModEnchantments;
import net.belvavan.rocketsword.sound.ModSounds;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RocketProjectileEntityTest extends ModTest {
    static final Vector3f BROWN = new Vector3f(0.4f, 0.2f, 0f);

    /**
     * Gives null once the rocket has been removed from the level.
     */
    RocketProjectileEntity rocket() { return (RocketProjectileEntity) level.entities.stream().filter(e -> e instanceof RocketProjectileEntity).findAny().orElse(null); }

    // beside a zombie, a player fires into the ground
    Player fireDown(String name, double x, float zombieHealth) {
        Player p = player(name);
        p.setPos(x, 0, 0);
        p.xRot = 90;
        spawn(EntityType.ZOMBIE, x + 2, 0).health = zombieHealth;
        use(p, 20);
        level.sounds.clear();
        level.particles.clear();
        tick(1);
        return p;
    }

    @Test
    void flightSparesOwnerAndFirstTicksThenHits() {
        // For five ticks the rocket passes the zombie at 3, sinks and ignores its owner; on the
        // sixth it hits the zombie at 20 and explodes at radius 4.5 from warhead 1.
        LivingEntity near = spawn(EntityType.ZOMBIE, 0, 3), far = spawn(EntityType.ZOMBIE, 0, 20);
        enchant(player, ModEnchantments.WARHEAD, 1);
        use(player, 20);
        RocketProjectileEntity rocket = rocket();
        tick(5);
        assertTrue(near.health == 20 && rocket.getDeltaMovement().y < 0 && !rocket.canHitEntity(player));
        tick(1);
        assertTrue(far.health < 20 && far.getDeltaMovement().z > 4.9 && rocket() == null && level.explosions.get(0).radius() == 4.5);
    }

    @Test
    void clientTrailByOwner() {
        Level client = new Level(true, LOADER.registryAccess, 1);
        // The trail depends on the owner's name: smoke for Steve and dust of a fixed colour for
        // each sample name.
        for (String name : List.of("Steve", "SampleUserOne", "SampleUserTwo")) new RocketProjectileEntity(client, new Player(client, new GameProfile(null, name))).tick();
        assertEquals(List.of(ParticleTypes.SMOKE, new DustParticleOptions(new Vector3f(1, 76 / 255f, 0), 1), new DustParticleOptions(BROWN, 1)),
                client.particles.stream().map(Level.Particles::options).toList());
    }

    @Test
    void impactHurtsAllButShooter() {
        // A plain shot gives one sound and a radius 4 MOB explosion, spares the shooter and drops
        // the zombie to about 16.4.
        Player shooter = fireDown("Steve", 100, 20);
        assertEquals(List.of(SoundEvents.DRAGON_FIREBALL_EXPLODE), level.sounds);
        assertEquals(new Level.Explosion(level.explosions.get(0).center(), 4, Level.ExplosionInteraction.MOB), level.explosions.get(0));
        assertTrue(level.getBlockState(new BlockPos(100, -2, 0)).isAir() && rocket() == null && shooter.health == 20);
        assertEquals(16.4, ((LivingEntity) level.entities.get(2)).health, 0.05);
    }

    @Test
    void warheadSteps() {
        // Levels 0 to 3 leave the zombie at 14, 12, 9 and 5, with radius 4 + lvl / 2: 4, 4.5, 5
        // and 5.5.
        for (int lvl = 0; lvl < 4; lvl++) {
            LivingEntity zombie = spawn(EntityType.ZOMBIE, 100 * lvl, 0);
            RocketProjectileEntity rocket = new RocketProjectileEntity(level, player);
            rocket.setWarheadLevel(lvl);
            rocket.setPos(100 * lvl, 0, 0);
            rocket.onHit(new HitResult(HitResult.Type.BLOCK));
            assertEquals(List.of(new float[]{14, 12, 9, 5}[lvl], 4 + lvl / 2f), List.of(zombie.health, level.explosions.get(lvl).radius()));
        }
    }

    @Test
    void heatseekerPicksBestHostileInCone() {
        // The zombie at (3, 20) is expected to win over the farther one ahead, the one at (20, 1)
        // and the non-hostile pig; once the first two are gone nothing qualifies and gravity
        // returns.
        List<LivingEntity> mobs = List.of(spawn(EntityType.ZOMBIE, 3, 20), spawn(EntityType.ZOMBIE, 0, 40), spawn(EntityType.ZOMBIE, 20, 1), spawn(EntityType.PIG, 0, 10));
        enchant(player, ModEnchantments.HEATSEEKER, 1);
        use(player, 20);
        tick(1);
        assertEquals(List.of(true, false, false, false), mobs.stream().map(e -> e.effects.containsKey(MobEffects.GLOWING)).toList());
        assertTrue(rocket().isNoGravity() && rocket().getDeltaMovement().x > 0);
        mobs.get(0).discard();
        mobs.get(1).discard();
        tick(1);
        assertFalse(rocket().isNoGravity());
    }

    @Test
    void killEffectsOnlyForConfiguredPlayers() {
        // Zombies at 1 health die, so kill effects show: a JOJO_KILLS sound for SampleUserOne, two
        // DEX_IMPACT among 4 sounds for SampleUserTwo, and nothing extra for others.
        fireDown("SampleUserOne", 100, 1);
        assertTrue(Arrays.stream(ModSounds.JOJO_KILLS).anyMatch(k -> level.sounds.contains(k.get())) && level.particles.size() > 24);
        fireDown("SampleUserTwo", 200, 1);
        assertEquals(List.of(4, 2), List.of(level.sounds.size(), Collections.frequency(level.sounds, ModSounds.DEX_IMPACT.get())));
        fireDown("Steve", 300, 1);
        assertEquals(List.of(SoundEvents.DRAGON_FIREBALL_EXPLODE), level.sounds);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void specialImpactsBrownOrRainbowWithCake() {
        // At 20 health nothing dies; only SampleUserOne's first shot, at x 100, leaves a cake.
        fireDown("SampleUserTwo", 300, 20);
        assertTrue(level.blocks.isEmpty() && level.sounds.contains(ModSounds.DEX_IMPACT.get()));
        assertEquals(List.of(new Level.Particles(new DustParticleOptions(BROWN, 2), 60)), level.particles);
        fireDown("SampleUserOne", 100, 20);
        fireDown("SampleUserOne", 200, 20);
        assertEquals(12, level.particles.size());
        assertEquals(List.of(Blocks.CAKE, Blocks.AIR), List.of(level.getBlockState(new BlockPos(100, 0, 0)).block(), level.getBlockState(new BlockPos(200, 0, 0)).block()));
    }
}
