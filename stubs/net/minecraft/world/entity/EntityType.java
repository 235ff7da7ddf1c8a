// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
    /**
     * Creates a plain LivingEntity, not Minecraft's zombie class.
     */
    public static final EntityType<LivingEntity> ZOMBIE = Builder.of(LivingEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f).build("zombie");
    public static final EntityType<LivingEntity> PIG = Builder.of(LivingEntity::new, MobCategory.CREATURE).sized(0.9f, 0.9f).build("pig");
    /**
     * No factory, so create throws; Minecraft's player type creates null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6f, 1.8f, "player");
    public MobCategory getCategory() { return category; }
    public T create(Level level) { return factory.create(this, level); }
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
    public record Builder<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height) {
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category, 0.6f, 1.8f); }
        public Builder<T> sized(float width, float height) { return new Builder<>(factory, category, width, height); }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, width, height, id); }
    }
}
