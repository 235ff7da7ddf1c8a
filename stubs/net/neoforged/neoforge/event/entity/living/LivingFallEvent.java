// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;

public class LivingFallEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    /**
     * Final here, unlike NeoForge's settable distance.
     */
    private final float distance;
    public LivingFallEvent(LivingEntity entity, float distance) { this.entity = entity; this.distance = distance; }
    public LivingEntity getEntity() { return entity; }
    public float getDistance() { return distance; }
}
