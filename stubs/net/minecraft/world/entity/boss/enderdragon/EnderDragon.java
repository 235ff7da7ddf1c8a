// Stand-in for Minecraft.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }
}
