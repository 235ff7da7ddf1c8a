/*
 * Shared base for the mod's tests: the loader is static and built once for the client side, while
 * the level (seed 2024), a player holding a rocket sword and that sword are instance fields,
 * rebuilt for each test instance. Fields initialise in order, so the level must come before the
 * player and the player before the sword.
 */
package net.belvavan.rocketsword;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.belvavan.rocketsword.item.ModItems;
import standin.Loader;

// ── the loaded mod; a new world for each test ──
public abstract class ModTest {
    protected static final Loader LOADER = Loader.load(Dist.CLIENT);
    protected final ServerLevel level = LOADER.newServerLevel(2024);
    protected final Player player = player("Steve");
    protected final ItemStack sword = player.getMainHandItem();

    protected Player player(String name) {
        Player p = new Player(level, new GameProfile(UUID.randomUUID(), name));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ROCKET_SWORD));
        level.addFreshEntity(p);
        return p;
    }

    protected void enchant(Player p, ResourceKey<Enchantment> key, int lvl) {
        // Throws if the enchantment key is not in this level's registry access, so the test fails
        // here rather than later.
        p.getMainHandItem().enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), lvl);
    }

    protected LivingEntity spawn(EntityType<LivingEntity> type, double x, double z) {
        LivingEntity mob = type.create(level);
        mob.setPos(x, 0, z);
        level.addFreshEntity(mob);
        return mob;
    }

    // use the sword, hold it that many ticks, let go
    protected String use(Player p, int ticks) {
        // The click's result is captured before ticking and releasing, so it reports only the
        // start of the use; zero ticks releases at once.
        String result = p.getMainHandItem().getItem().use(level, p, InteractionHand.MAIN_HAND).result();
        tick(ticks);
        p.releaseUsingItem();
        return result;
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
