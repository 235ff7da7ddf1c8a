/*
 * Declares the mod's common config values on one shared builder and freezes them into SPEC, which
 * the main mod class registers; other code reads the live values through get().
 */
package net.belvavan.rocketsword;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String>  JOJO_PLAYER_NAME =
        BUILDER.comment("Username that gets the rainbow/face/kill-sound effects")
               .define("jojoPlayerName", "SampleUserOne");

    public static final ModConfigSpec.ConfigValue<String>  DEX_PLAYER_NAME =
        BUILDER.comment("Username that gets the brown particle and custom impact sound effects")
               .define("dexPlayerName", "SampleUserTwo");

    public static final ModConfigSpec.DoubleValue EXPLOSION_RADIUS =
        BUILDER.comment("Radius of the rocket projectile explosion")
               .defineInRange("explosionRadius", 4.0, 0.1, 10.0);

    /**
     * The default of 60 ticks is three seconds, and the range caps the cooldown at ten seconds.
     */
    public static final ModConfigSpec.IntValue FIRED_COOLDOWN_TICKS =
        BUILDER.comment("Cooldown in ticks after firing the rocket sword (20 ticks = 1 second)")
               .defineInRange("firedCooldownTicks", 60, 1, 200);

    /**
     * Must come after every define call, since only values added to the builder before build()
     * belong to SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
