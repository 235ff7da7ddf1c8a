// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryBootstrap> bootstraps = new ArrayList<>();
    /**
     * Ignores the registry key; Minecraft keeps each bootstrap under its registry.
     */
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }
    @SuppressWarnings("unchecked")
    public RegistryAccess build() {
        RegistryAccess access = new RegistryAccess();
        bootstraps.forEach(bootstrap -> bootstrap.run(access));
        return access;
    }
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
