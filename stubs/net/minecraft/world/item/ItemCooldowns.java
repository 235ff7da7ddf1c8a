// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    public final Map<Item, int[]> cooldowns = new HashMap<>();
    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0) > 0; }
    public float getCooldownPercent(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        return cooldown == null ? 0 : Math.max(0, (cooldown[0] - partialTick) / cooldown[1]);
    }
    public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[]{ticks, ticks}); }
    public void tick() { cooldowns.values().removeIf(cooldown -> --cooldown[0] <= 0); }
}
