/*
 * Defines a thrown rocket that can steer toward hostile mobs, explodes on any hit and adds
 * particles, sounds and kill faces that depend on who fired it. Each tick first steers, using
 * findNearestTarget and a blended heading, then runs the normal projectile move, then draws trail
 * particles or a pending face. The shooter's name is kept in synced entity data, so the
 * client-side trail and the server-side hit code branch on the same configured names. onHit plays
 * sounds, explodes, deals falloff damage, may place a cake and then discards the rocket.
 * triggerKillEffects arms the face timer and sets the face position that tick later reads.
 */
package net.belvavan.rocketsword.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.belvavan.rocketsword.Config;
import net.belvavan.rocketsword.sound.ModSounds;

import org.joml.Vector3f;

public class RocketProjectileEntity extends ThrowableItemProjectile {

    /**
     * Warhead level feeds both the explosion radius (+0.5 per level) and the direct damage tier in
     * onHit. Any value above 2 gets the top damage tier, while the radius keeps growing.
     */
    public void setWarheadLevel(int level) {
        this.warheadLevel = level;
    }

    /**
     * Zero turns steering off entirely. Levels 1 and 2 have their own turn rate, cone and weights,
     * and any other positive value uses the level-3 values.
     */
    public void setHeatseekerLevel(int level) {
        this.heatseekerLevel = level;
    }

    /**
     * Synced so that the client, which draws the trail, sees the shooter's name. The shooter
     * constructor sets it on spawn.
     */
    public static final EntityDataAccessor<String> OWNER_NAME =
            SynchedEntityData.defineId(RocketProjectileEntity.class, EntityDataSerializers.STRING);

    /**
     * Counts down once per server tick while a kill face is showing. faceX, faceY and faceZ hold
     * the spot captured when the face was armed.
     */
    private int faceTicksRemaining = 0;
    private int warheadLevel = 0;
    private int heatseekerLevel = 0;
    private UUID heatseekerTargetId = null;
    /**
     * Cached target, chosen again whenever it is null, dead or farther than 48 blocks.
     */
    private LivingEntity heatseekerTarget = null;
    private double faceX, faceY, faceZ;

    /**
     * Chosen at random on each kill, and selects which pixel grid and palette spawnFaceAt draws.
     */
    private boolean useAxolotlFace = true;
    /**
     * Each cell is an index into AXOLOTL_COLORS. Cells holding 0 are skipped, so that palette
     * entry is never drawn.
     */
    private static final int[][] AXOLOTL_FACE = {
            {0,0,0,0,2,0,0,0,0,2,0,0,0,0},
            {2,0,0,0,3,2,0,0,2,3,0,0,0,2},
            {3,2,0,0,0,3,2,2,3,0,0,0,2,3},
            {0,3,2,7,7,7,7,7,7,7,7,2,3,0},
            {0,0,2,7,7,7,7,7,7,7,7,2,0,0},
            {2,0,0,1,0,0,4,4,0,0,1,0,0,2},
            {3,2,0,7,7,7,7,7,7,7,7,0,2,3},
            {0,3,2,5,6,7,7,7,7,6,5,2,3,0}
    };
    private static final float[][] AXOLOTL_COLORS = {
            {0f,     0f,     0f},       // 0 empty
            {0.208f, 0f,     0.58f},    // 1 purple
            {0.988f, 0.216f, 0.22f},    // 2 red
            {1.0f,   0.373f, 0.541f},   // 3 pink
            {0.824f, 0.365f, 0.651f},   // 4 hot pink
            {0.933f, 0.502f, 0.737f},   // 5 deep pink
            {0.996f, 0.651f, 0.839f},   // 6 light pink
            {0.976f, 0.761f, 0.886f},   // 7 very light pink (face)
    };

    /**
     * Each cell is an index into MYSTERY_COLORS, which covers the values 0 to 12. Cells holding 0
     * are skipped.
     */
    private static final int[][] MYSTERY_FACE = {
            // 8 cols x 8 rows
            {1, 4, 4, 4, 4, 4, 4, 1},
            {1, 1, 8, 7, 1, 7, 6, 1},
            {1, 4, 3, 1, 1, 1, 2, 1},
            {12,5,12,10,10,12,5,12},
            {12,12,12,10,10,12,12,12},
            {10,10,10,10,10,10,10,10},
            {10,10,10,9, 9, 10,10,10},
            {10,10,10,10,10,10,10,10}
    };
    private static final float[][] MYSTERY_COLORS = {
            {0.0f,   0.0f,   0.0f},      // 0 empty
            {0.010f, 0.0f,   0.0f},
            {0.004f, 0.004f, 0.004f},
            {0.043f, 0.039f, 0.035f},
            {0.067f, 0.063f, 0.055f},
            {0.22f,  0.22f,  0.22f},     // 5 pupils
            {0.533f, 0.333f, 0.051f},
            {0.741f, 0.478f, 0.129f},
            {0.804f, 0.608f, 0.153f},
            {0.945f, 0.706f, 0.620f},    // 9 mouth
            {0.992f, 0.824f, 0.718f},    // 10 skin
            {0.996f, 0.827f, 0.718f},
            {1.0f,   1.0f,   1.0f},      // 12 eyes white
    };

    /**
     * Constructor used by the entity type factory. It leaves OWNER_NAME at its default.
     */
    public RocketProjectileEntity(EntityType<? extends RocketProjectileEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Spawn path for a shooter: places the rocket at the shooter and records the shooter's display
     * name for the owner-dependent effects.
     */
    public RocketProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.ROCKET_PROJECTILE.get(), shooter, level);
        this.entityData.set(OWNER_NAME, shooter.getName().getString());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registers the synced key with a default, so that entityData.set in the shooter
        // constructor has a slot to write to.
        builder.define(OWNER_NAME, "");
    }

    @Override
    protected Item getDefaultItem() {
        return Items.FIREWORK_ROCKET;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // The owner is never hit, and no entity at all is hit until the rocket has existed for
        // five ticks.
        if (entity == this.getOwner()) return false;
        if (tickCount < 5) return false;
        return super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        // Heatseeker steering - runs before super.tick()
        if (heatseekerLevel > 0) {
            // Re-evaluate target if none, dead, or too far away
            if (heatseekerTarget == null || !heatseekerTarget.isAlive()
                    || heatseekerTarget.distanceToSqr(this) > 48.0 * 48.0) {
                // The 48*48 check compares squared distance, which avoids a square root. Selection
                // can return null, and in that case the stored UUID is cleared as well.
                heatseekerTarget = findNearestTarget(48.0);
                heatseekerTargetId = heatseekerTarget != null ? heatseekerTarget.getUUID() : null;
            }

            // If we lost the reference but have a target UUID, try resolving
            if (heatseekerTarget == null && heatseekerTargetId != null && level() instanceof ServerLevel sl) {
                Entity resolved = sl.getEntity(heatseekerTargetId);
                if (resolved instanceof LivingEntity le && le.isAlive()) {
                    heatseekerTarget = le;
                } else {
                    // Truly dead or unloaded, clear UUID
                    heatseekerTargetId = null;
                }
            }

            if (heatseekerTarget != null && heatseekerTarget.isAlive()) {
                // Short glow pulse every tick - expires 3 ticks after the rocket loses it, no visual gap
                if (!level().isClientSide) {
                    heatseekerTarget.addEffect(new MobEffectInstance(MobEffects.GLOWING, 3, 0, false, false));
                }
                // Steering only rotates the velocity. Speed is factored out, the unit heading is
                // blended toward the target direction by bias, then renormalized and scaled back,
                // so speed does not change. Example with bias 0.16, heading (1,0,0) and target
                // direction (0,0,1): the blend (0.84,0,0.16) normalizes to about (0.98,0,0.19).
                // The speed guard avoids dividing by zero.
                double speed = getDeltaMovement().length();
                if (speed > 1e-6) {
                    // Turn rate scales with level - higher level = more committed steering
                    float bias = heatseekerLevel == 1 ? 0.08f : heatseekerLevel == 2 ? 0.16f : 0.28f;
                    // Aim at mob's vertical center for better accuracy
                    Vec3 targetPos = heatseekerTarget.position().add(0, heatseekerTarget.getBbHeight() * 0.5, 0);
                    Vec3 desired = targetPos.subtract(position()).normalize();
                    Vec3 cur = getDeltaMovement().scale(1.0 / speed);
                    Vec3 newDir = new Vec3(
                            cur.x + (desired.x - cur.x) * bias,
                            cur.y + (desired.y - cur.y) * bias,
                            cur.z + (desired.z - cur.z) * bias
                    ).normalize();
                    setDeltaMovement(newDir.scale(speed));
                }
                // Cancel gravity so rocket holds altitude
                setNoGravity(true);
            } else {
                // Remove glow on loss and restore gravity
                if (!level().isClientSide && heatseekerTarget != null) {
                    // Only null is checked here, so the glow is also removed from a target that
                    // has just died.
                    heatseekerTarget.removeEffect(MobEffects.GLOWING);
                }
                heatseekerTarget = null;
                heatseekerTargetId = null;
                // Gravity comes back whenever no target is held, so an unlocked heatseeker falls
                // like a normal throwable.
                setNoGravity(false);
            }
        }

        // Steering runs before this call, so the normal move and collision step uses the adjusted
        // velocity in the same tick.
        super.tick();

        if (level().isClientSide) {
            spawnTrailParticles();
        }
        // The face countdown runs on the server and only while this entity still ticks. The face
        // is redrawn at the fixed faceX/Y/Z on ticks divisible by 3.
        if (faceTicksRemaining > 0 && !level().isClientSide) {
            // Spawn face particles every 3 ticks for a radiant, lingering effect
            if (tickCount % 3 == 0 && level() instanceof ServerLevel serverLevel) {
                if (useAxolotlFace) {
                    spawnFaceAt(serverLevel, faceX, faceY, faceZ, AXOLOTL_FACE, AXOLOTL_COLORS);
                } else {
                    spawnFaceAt(serverLevel, faceX, faceY, faceZ, MYSTERY_FACE, MYSTERY_COLORS);
                }
            }
            faceTicksRemaining--;
        }
    }

    private void spawnTrailParticles() {
        String owner = this.entityData.get(OWNER_NAME);
        if (owner.equals(Config.JOJO_PLAYER_NAME.get())) {
            // Rainbow particle based on time
            double hue = (tickCount % 20) / 20.0;
            int rgb = hsbToRgb((float) hue, 1.0f, 1.0f);
            // Bits 16-23 hold red, 8-15 green and 0-7 blue, matching the packing in hsbToRgb.
            float r = ((rgb >> 16) & 0xFF) / 255.0f;
            float g = ((rgb >> 8) & 0xFF) / 255.0f;
            float b = (rgb & 0xFF) / 255.0f;
            level().addParticle(
                    new DustParticleOptions(new Vector3f(r, g, b), 1.0f),
                    getX(), getY(), getZ(), 0, 0, 0
            );
        } else if (owner.equals(Config.DEX_PLAYER_NAME.get())) {
            // Brown particle trail
            level().addParticle(
                    new DustParticleOptions(new Vector3f(0.4f, 0.2f, 0.0f), 1.0f),
                    getX(), getY(), getZ(), 0, 0, 0
            );
        } else {
            // Owners matching neither configured name get plain smoke.
            level().addParticle(
                    ParticleTypes.SMOKE,
                    getX(), getY(), getZ(), 0, 0, 0
            );
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit first dispatches to onHitEntity (the knockback) or to the block hook, before
        // the explosion below runs. Everything after the client check is server-only.
        super.onHit(result);
        if (this.level().isClientSide) return;

        String owner = this.entityData.get(OWNER_NAME);

        // Impact sound
        level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.DRAGON_FIREBALL_EXPLODE, SoundSource.PLAYERS, 1.0f, 1.0f);
        if (owner.equals(Config.DEX_PLAYER_NAME.get())) {
            level().playSound(null, getX(), getY(), getZ(), ModSounds.DEX_IMPACT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }

        // Explosion radius scales with warhead level
        float warheadBonusRadius = warheadLevel * 0.5f;
        // Example: with a configured base radius of 3.0 and warhead level 2, finalRadius is 4.0.
        float finalRadius = Config.EXPLOSION_RADIUS.get().floatValue() + warheadBonusRadius;
        if (owner.equals(Config.DEX_PLAYER_NAME.get())) {
            // NONE = explosion without block damage
            level().explode(this, getX(), getY(), getZ(), finalRadius, Level.ExplosionInteraction.NONE);
        } else {
            level().explode(this, getX(), getY(), getZ(), finalRadius, Level.ExplosionInteraction.MOB);
        }

        // Manual damage - scales with warhead level
        float directDamage = warheadLevel == 0 ? 6f : warheadLevel == 1 ? 8f : warheadLevel == 2 ? 11f : 15f;
        // Damage is credited to the shooter when it is a living entity, and otherwise to the
        // rocket itself.
        DamageSource src = level().damageSources().explosion(this,
                this.getOwner() instanceof LivingEntity le ? le : this);
        // Applied on top of the explosion's own damage, over a cube one block larger than the
        // blast radius. The multiplier falls linearly with distance but never drops below 0.5.
        // Continuing the radius-4.0 example, dmgRadius is 5.0, so at level 2 a mob 1 block away
        // takes 11 * 0.8 = 8.8, and one 2.5 or more blocks away takes 5.5.
        double dmgRadius = finalRadius + 1.0;
        Entity shooter = this.getOwner();
        for (LivingEntity mob : level().getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().inflate(dmgRadius),
                e -> e != shooter && e.isAlive())) {
            double dist = mob.distanceTo(this);
            float mult = (float) Math.max(0.5, 1.0 - (dist / dmgRadius));
            mob.hurt(src, directDamage * mult);
        }

        // Chance to place a cake on block impact
        if (owner.equals(Config.JOJO_PLAYER_NAME.get())) {
            // Only block hits qualify, with a 67% chance. The cake goes into the block above the
            // rocket's position, and only if that cell is air. Flag 3 updates neighbours and also
            // sends the change to clients.
            if (result.getType() == HitResult.Type.BLOCK && level().random.nextFloat() < 0.67f) {
                BlockPos pos = BlockPos.containing(getX(), getY(), getZ());
                BlockPos above = pos.above();
                if (level().getBlockState(above).isAir()) {
                    level().setBlock(above, Blocks.CAKE.defaultBlockState(), 3);
                }
            }
        }

        // onKill is false here, so only the owner's burst is drawn and no face.
        if (level() instanceof ServerLevel serverLevel) {
            spawnExplosionParticles(serverLevel, owner, false);
        }

        // Clean up any lingering glow from this rocket
        if (heatseekerTarget != null && heatseekerTarget.isAlive()) {
            heatseekerTarget.removeEffect(MobEffects.GLOWING);
        }

        this.discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Extra knockback of strength 5, taken from the rocket's horizontal velocity. It is
        // applied server-side and, through super.onHit, before the explosion.
        if (!this.level().isClientSide && result.getEntity() instanceof LivingEntity target) {
            target.knockback(5.0, this.getDeltaMovement().x, this.getDeltaMovement().z);
        }
    }

    /**
     * Does nothing unless the owner matches one of the two configured names. For the rainbow-trail
     * owner, it arms an 80-tick face only if none is showing, fixing the current position so that
     * later redraws in tick stay put, and draws the first frame at once. Both owners then hear a
     * random entry of the kill sound array, and the brown-trail owner also hears the impact sound.
     */
    public void triggerKillEffects(ServerLevel serverLevel) {
        String owner = this.entityData.get(OWNER_NAME);
        boolean isJojo = owner.equals(Config.JOJO_PLAYER_NAME.get());
        boolean isDex = owner.equals(Config.DEX_PLAYER_NAME.get());
        if (!isJojo && !isDex) return;

        // Show face on kill unless one is already showing
        if (isJojo) {
            if (faceTicksRemaining <= 0) {
                useAxolotlFace = level().random.nextBoolean();
                faceTicksRemaining = 80;
                faceX = getX();
                faceY = getY();
                faceZ = getZ();
                spawnExplosionParticles(serverLevel, owner, true);
            }
        }

        // Pick random kill sound
        int idx = level().random.nextInt(ModSounds.JOJO_KILLS.length);
        level().playSound(null, getX(), getY(), getZ(),
                ModSounds.JOJO_KILLS[idx].get(), SoundSource.PLAYERS, 1.0f, 1.0f);

        if (isDex) {
            level().playSound(null, getX(), getY(), getZ(),
                    ModSounds.DEX_IMPACT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    /**
     * onKill only adds the face, and only for the rainbow owner; the burst is drawn either way.
     * Twelve hues one twelfth apart each send 5 dust particles, spread 1 block per axis. The brown
     * owner gets one batch of 60, and other owners get nothing extra.
     */
    private void spawnExplosionParticles(ServerLevel serverLevel, String owner, boolean onKill) {
        if (owner.equals(Config.JOJO_PLAYER_NAME.get())) {
            // Draw big face (on kill)
            if (onKill) {
                if (useAxolotlFace) {
                    spawnFaceAt(serverLevel, faceX, faceY, faceZ, AXOLOTL_FACE, AXOLOTL_COLORS);
                } else {
                    spawnFaceAt(serverLevel, faceX, faceY, faceZ, MYSTERY_FACE, MYSTERY_COLORS);
                }
            }
            // Rainbow explosion
            for (int i = 0; i < 12; i++) {
                float hue = i / 12.0f;
                int rgb = hsbToRgb(hue, 1.0f, 1.0f);
                float r = ((rgb >> 16) & 0xFF) / 255.0f;
                float g = ((rgb >> 8) & 0xFF) / 255.0f;
                float b = (rgb & 0xFF) / 255.0f;
                serverLevel.sendParticles(
                        new DustParticleOptions(new Vector3f(r, g, b), 2.0f),
                        getX(), getY(), getZ(), 5, 1, 1, 1, 0.3
                );
            }
        } else if (owner.equals(Config.DEX_PLAYER_NAME.get())) {
            // Brown explosion
            serverLevel.sendParticles(
                    new DustParticleOptions(new Vector3f(0.4f, 0.2f, 0.0f), 2.0f),
                    getX(), getY(), getZ(), 60, 1, 1, 1, 0.3
            );
        }
        // Normal player: default smoke already from trail, explosion effect comes from explode()
    }

    /**
     * Draws the grid as a flat upright picture in the X-Y plane at constant Z. Cells are 0.4
     * blocks wide and centred on cx, with row 0 two blocks above cy and later rows lower. For a
     * 14-column, 8-row grid, startX is cx - 2.8 and the bottom row sits at cy - 0.8. The column
     * count comes from row 0, so every row must be that long and every value must index
     * gridColors.
     */
    private void spawnFaceAt(ServerLevel serverLevel, double cx, double cy, double cz, int[][] grid, float[][] gridColors) {
        double scale = 0.4; // pixel size in blocks
        int rows = grid.length;
        int cols = grid[0].length;
        double startX = cx - (cols / 2.0) * scale;
        double startY = cy + 2.0;
        double startZ = cz;

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int colorIndex = grid[row][col];
                if (colorIndex == 0) continue;
                float[] c = gridColors[colorIndex];
                double px = startX + col * scale;
                double py = startY - row * scale;
                serverLevel.sendParticles(
                        new DustParticleOptions(new Vector3f(c[0], c[1], c[2]), 1.5f),
                        px, py, startZ, 3, 0.01, 0.01, 0.01, 0.0
                );
            }
        }
    }

    /**
     * A mob counts if its type is in the MONSTER category or it is an ender dragon or wither;
     * either test is enough.
     */
    private static boolean isHostile(LivingEntity e) {
        MobCategory cat = e.getType().getCategory();
        return cat == MobCategory.MONSTER
                || e instanceof EnderDragon
                || e instanceof WitherBoss;
    }

    /**
     * Finds the best hostile target for the heatseeker by combining angle and distance
     * into a single weighted score. Angle dominance increases from Lv1 to Lv3.
     */
    private LivingEntity findNearestTarget(double range) {
        // Cone half-angle and weight split per level
        double maxAngle = heatseekerLevel == 1 ? 60.0 : heatseekerLevel == 2 ? 40.0 : 25.0;
        // Angle weight: Lv1 40%, Lv2 60%, Lv3 80% - rest is distance
        double angleWeight = heatseekerLevel == 1 ? 0.40 : heatseekerLevel == 2 ? 0.60 : 0.80;
        double distWeight = 1.0 - angleWeight;

        // If the rocket is nearly still, normalize gives a zero vector. Every dot product is then
        // 0 and every angle 90 degrees, which lies outside all cones, so no target is found.
        Vec3 rocketDir = getDeltaMovement().normalize();
        // The search box is a cube, so entities in its corners can lie beyond range and get a
        // normDist above 1. They are still eligible.
        AABB box = getBoundingBox().inflate(range);
        LivingEntity best = null;
        double bestScore = Double.MAX_VALUE;

        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, box,
                e2 -> e2 != getOwner() && e2.isAlive() && isHostile(e2))) {

            Vec3 toEntity = e.position().add(0, e.getBbHeight() * 0.5, 0).subtract(position());
            double dist = toEntity.length();
            if (dist < 1e-6) continue;  // on top of us - ignore

            // Angle check
            double dot = rocketDir.dot(toEntity.normalize());
            // Clamping keeps acos inside its domain when rounding pushes the dot product slightly
            // past 1 or -1.
            double angleDeg = Math.toDegrees(Math.acos(Math.min(1.0, Math.max(-1.0, dot))));
            if (angleDeg > maxAngle) continue;  // outside cone

            // Normalize both to 0-1 where 0 = ideal
            double normDist  = dist / range;       // 0 = point blank, 1 = max range
            double normAngle = angleDeg / maxAngle; // 0 = dead ahead, 1 = at edge of cone

            // Weighted score - lower is better
            double score = distWeight * normDist + angleWeight * normAngle;

            // Example at level 2 (cone 40, weights 0.6 for angle and 0.4 for distance, range 48):
            // a mob 24 blocks away and 20 degrees off scores 0.4*0.5 + 0.6*0.5 = 0.5. On a tie,
            // the entity found first is kept.
            if (score < bestScore) {
                bestScore = score;
                best = e;
            }
        }
        return best;
    }

    /**
     * Converts HSV to packed 0xRRGGBB. h in 0-1 picks one of six sectors, f is the position inside
     * that sector, and p, q and t are the low, falling and rising channels. i % 6 sends h = 1.0
     * back to sector 0. Example h = 0.25: i = 1, f = 0.5, p = 0 and q = 0.5, so red is 127, green
     * 255 and blue 0, giving 0x7FFF00.
     */
    private static int hsbToRgb(float h, float s, float b) {
        int i = (int)(h * 6);
        float f = h * 6 - i;
        float p = b * (1 - s);
        float q = b * (1 - f * s);
        float t = b * (1 - (1 - f) * s);
        return switch (i % 6) {
            case 0 -> ((int)(b*255)<<16)|((int)(t*255)<<8)|(int)(p*255);
            case 1 -> ((int)(q*255)<<16)|((int)(b*255)<<8)|(int)(p*255);
            case 2 -> ((int)(p*255)<<16)|((int)(b*255)<<8)|(int)(t*255);
            case 3 -> ((int)(p*255)<<16)|((int)(q*255)<<8)|(int)(b*255);
            case 4 -> ((int)(t*255)<<16)|((int)(p*255)<<8)|(int)(b*255);
            default -> ((int)(b*255)<<16)|((int)(p*255)<<8)|(int)(q*255);
        };
    }
}
