/*
 * Declares the mod's sound events under the rocketswordmod namespace through a deferred register,
 * each created as a variable-range event whose id matches its registry name. Twenty numbered kill
 * sounds are also gathered into an array so callers can pick one by index, while the impact sound
 * stands alone. None of them exist until register attaches the deferred register to the mod event
 * bus.
 */
package net.belvavan.rocketsword.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "rocketswordmod");

    /**
     * Builds the id from the same name used as the registry key, so the location inside the event
     * and the registered name always agree; the returned supplier yields the event only after
     * registration has run.
     */
    public static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("rocketswordmod", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Static fields initialize in textual order, so these must stay below SOUND_EVENTS, or
     * registerSoundEvent would call into a register that is still null.
     */
    public static final Supplier<SoundEvent> JOJO_KILL_1 = registerSoundEvent("jojo_kill_1");
    public static final Supplier<SoundEvent> JOJO_KILL_2 = registerSoundEvent("jojo_kill_2");
    public static final Supplier<SoundEvent> JOJO_KILL_3 = registerSoundEvent("jojo_kill_3");
    public static final Supplier<SoundEvent> JOJO_KILL_4 = registerSoundEvent("jojo_kill_4");
    public static final Supplier<SoundEvent> JOJO_KILL_5 = registerSoundEvent("jojo_kill_5");
    public static final Supplier<SoundEvent> JOJO_KILL_6 = registerSoundEvent("jojo_kill_6");
    public static final Supplier<SoundEvent> JOJO_KILL_7 = registerSoundEvent("jojo_kill_7");
    public static final Supplier<SoundEvent> JOJO_KILL_8 = registerSoundEvent("jojo_kill_8");
    public static final Supplier<SoundEvent> JOJO_KILL_9 = registerSoundEvent("jojo_kill_9");
    public static final Supplier<SoundEvent> JOJO_KILL_10 = registerSoundEvent("jojo_kill_10");
    public static final Supplier<SoundEvent> JOJO_KILL_11 = registerSoundEvent("jojo_kill_11");
    public static final Supplier<SoundEvent> JOJO_KILL_12 = registerSoundEvent("jojo_kill_12");
    public static final Supplier<SoundEvent> JOJO_KILL_13 = registerSoundEvent("jojo_kill_13");
    public static final Supplier<SoundEvent> JOJO_KILL_14 = registerSoundEvent("jojo_kill_14");
    public static final Supplier<SoundEvent> JOJO_KILL_15 = registerSoundEvent("jojo_kill_15");
    public static final Supplier<SoundEvent> JOJO_KILL_16 = registerSoundEvent("jojo_kill_16");
    public static final Supplier<SoundEvent> JOJO_KILL_17 = registerSoundEvent("jojo_kill_17");
    public static final Supplier<SoundEvent> JOJO_KILL_18 = registerSoundEvent("jojo_kill_18");
    public static final Supplier<SoundEvent> JOJO_KILL_19 = registerSoundEvent("jojo_kill_19");
    public static final Supplier<SoundEvent> JOJO_KILL_20 = registerSoundEvent("jojo_kill_20");
    public static final Supplier<SoundEvent> DEX_IMPACT = registerSoundEvent("dex_impact");

    /**
     * Lists the twenty kill suppliers in order, so index 0 holds JOJO_KILL_1 and index 19 holds
     * JOJO_KILL_20; it must follow those fields because it reads them during class initialization.
     */
    public static final Supplier<SoundEvent>[] JOJO_KILLS = new Supplier[]{
            JOJO_KILL_1, JOJO_KILL_2, JOJO_KILL_3, JOJO_KILL_4, JOJO_KILL_5,
            JOJO_KILL_6, JOJO_KILL_7, JOJO_KILL_8, JOJO_KILL_9, JOJO_KILL_10,
            JOJO_KILL_11, JOJO_KILL_12, JOJO_KILL_13, JOJO_KILL_14, JOJO_KILL_15,
            JOJO_KILL_16, JOJO_KILL_17, JOJO_KILL_18, JOJO_KILL_19, JOJO_KILL_20
    };

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
