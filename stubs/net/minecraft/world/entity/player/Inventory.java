// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    /**
     * Gives 36 here; Minecraft's Inventory also counts armor and offhand slots, giving 41.
     */
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
}
