// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final LanguageManager languageManager = new LanguageManager();
    public static Minecraft getInstance() { return INSTANCE; }
    public LanguageManager getLanguageManager() { return languageManager; }
    public static class LanguageManager {
        public String selected = "en_us";
        public String getSelected() { return selected; }
    }
}
