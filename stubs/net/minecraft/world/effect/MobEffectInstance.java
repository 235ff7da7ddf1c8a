// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    public final Holder<MobEffect> effect;
    public int duration;
    /**
     * Ignores amplifier, ambient and visible flags.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
    }
}
