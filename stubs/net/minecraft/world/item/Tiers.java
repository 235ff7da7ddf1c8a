// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE;
    public int getUses() { return 2031; }
    public float getAttackDamageBonus() { return 4; }
}
