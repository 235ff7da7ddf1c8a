// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent FIREWORK_ROCKET_LAUNCH = vanilla("entity.firework_rocket.launch");
    public static final SoundEvent DRAGON_FIREBALL_EXPLODE = vanilla("entity.dragon_fireball.explode");
    private static SoundEvent vanilla(String path) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
