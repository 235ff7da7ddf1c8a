// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    protected final SynchedEntityData entityData;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;
    private boolean noGravity;
    public float xRot;
    public float yRot;
    public boolean hurtMarked;
    public float fallDistance;
    public int tickCount;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    /**
     * Only counts ticks here, with none of Minecraft's base entity update.
     */
    public void tick() { tickCount++; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public float getBbHeight() { return type.height(); }
    public AABB getBoundingBox() {
        double half = type.width() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half);
    }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public double distanceToSqr(Entity other) { Vec3 d = position.subtract(other.position); return d.dot(d); }
    public UUID getUUID() { return uuid; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; level.entities.remove(this); }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public EntityType<?> getType() { return type; }
    /**
     * Gives the raw type id as a literal, not the translated type name Minecraft shows.
     */
    public Component getName() { return Component.literal(type.id()); }
    public SynchedEntityData getEntityData() { return entityData; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Level level() { return level; }
}
