// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean isClientSide;
    public final RandomSource random;
    private final RegistryAccess registryAccess;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Particles> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public Level(boolean isClientSide, RegistryAccess registryAccess, long seed) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.random = new RandomSource(seed);
    }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return new DamageSources(); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particles(options, 1));
    }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Clears every non-air block in the sphere and harms no entity, unlike Minecraft's
        // ray-based explosion.
        explosions.add(new Explosion(new Vec3(x, y, z), radius, interaction));
        if (interaction == ExplosionInteraction.NONE) return;
        BlockPos center = BlockPos.containing(x, y, z);
        int r = (int) Math.ceil(radius);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = new BlockPos(center.x() + dx, center.y() + dy, center.z() + dz);
                    if (dx * dx + dy * dy + dz * dz <= radius * radius && !getBlockState(pos).isAir()) {
                        setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }
    /**
     * Flags are ignored, so no neighbour updates or block-change sync happen here.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.equals(getBlockState(pos))) return false;
        blocks.put(pos, state);
        return true;
    }
    // host
    public void tick() { for (Entity entity : List.copyOf(entities)) if (entity.isAlive()) entity.tick(); }
    public enum ExplosionInteraction { NONE, MOB }
    public record Particles(ParticleOptions options, int count) {}
    public record Explosion(Vec3 center, float radius, ExplosionInteraction interaction) {}
}
