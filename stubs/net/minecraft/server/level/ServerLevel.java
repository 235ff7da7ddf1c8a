// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RegistryAccess registryAccess, long seed) { super(false, registryAccess, seed); }
    /**
     * Records options and count only; Minecraft returns the number of players reached.
     */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        particles.add(new Particles(options, count));
        return count;
    }
    public Entity getEntity(UUID id) { return entities.stream().filter(e -> e.getUUID().equals(id)).findFirst().orElse(null); }
}
