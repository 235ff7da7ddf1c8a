// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab"), ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
