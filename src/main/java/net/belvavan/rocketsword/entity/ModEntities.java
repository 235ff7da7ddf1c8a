/*
 * Registers the mod's entity types on a deferred register under the "rocketswordmod" namespace.
 * register must be given the mod event bus so that the entries are created when the registries are
 * set up.
 */
package net.belvavan.rocketsword.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            BuiltInRegistries.ENTITY_TYPE, "rocketswordmod");

    /**
     * The supplier resolves only after registration has run. The type is a 0.5 by 0.5 block MISC
     * entity, built from the projectile's (EntityType, Level) constructor.
     */
    public static final Supplier<EntityType<RocketProjectileEntity>> ROCKET_PROJECTILE =
            ENTITY_TYPES.register("rocket_projectile", () -> EntityType.Builder
                    .<RocketProjectileEntity>of(RocketProjectileEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .build("rocket_projectile"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
