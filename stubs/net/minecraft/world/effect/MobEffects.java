// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> GLOWING = new Holder.Reference<>(null, new MobEffect("glowing"));
}
