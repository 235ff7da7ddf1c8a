// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block CAKE = new Block("cake");
}
