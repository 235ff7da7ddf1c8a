// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND, OFFHAND;
    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return values()[slot.ordinal()]; }
}
