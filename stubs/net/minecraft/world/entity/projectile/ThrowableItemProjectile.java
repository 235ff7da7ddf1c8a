// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    // starts at the shooter's eyes
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        owner = shooter;
        setPos(shooter.getX(), shooter.getY() + shooter.getBbHeight() * 0.85 - 0.1, shooter.getZ());
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public Entity getOwner() { return owner; }
    protected abstract Item getDefaultItem();
    /**
     * Ignores inaccuracy and the shooter's own motion, both of which Minecraft adds.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        setDeltaMovement(calculateViewVector(xRot + zRot, yRot).scale(velocity));
    }
    /**
     * Only living entities count here, the owner included.
     */
    protected boolean canHitEntity(Entity entity) { return entity instanceof LivingEntity && entity.isAlive(); }
    protected void onHit(HitResult result) { if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit); }
    protected void onHitEntity(EntityHitResult result) {}
    // hits the first entity or solid block on this tick's path
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        // Samples points about every quarter block instead of tracing a ray as Minecraft does.
        int steps = (int) Math.ceil(motion.length() / 0.25) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = position().add(motion.scale((double) i / steps));
            List<Entity> met = level().getEntitiesOfClass(Entity.class,
                    new AABB(p.x, p.y, p.z, p.x, p.y, p.z).inflate(0.25), e -> e != this && canHitEntity(e));
            HitResult hit = !met.isEmpty() ? new EntityHitResult(met.get(0))
                    : level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).isAir() ? null : new HitResult(HitResult.Type.BLOCK);
            if (hit != null) {
                setPos(p.x, p.y, p.z);
                onHit(hit);
                return;
            }
        }
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        setDeltaMovement(motion.scale(0.99).add(0, isNoGravity() ? 0 : -0.03, 0));
        if (getY() < -64) discard();
    }
}
