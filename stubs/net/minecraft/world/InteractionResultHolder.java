// Stand-in for Minecraft.
package net.minecraft.world;

/**
 * Result is a plain string here; Minecraft holds an InteractionResult.
 */
public record InteractionResultHolder<T>(String result, T object) {
    public static <T> InteractionResultHolder<T> fail(T object) { return new InteractionResultHolder<>("FAIL", object); }
    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>("CONSUME", object); }
}
