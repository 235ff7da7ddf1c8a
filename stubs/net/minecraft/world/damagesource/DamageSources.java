// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource explosion(Entity direct, Entity causing) { return new DamageSource(direct, causing); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player, player); }
    public DamageSource fall() { return new DamageSource(null, null); }
}
