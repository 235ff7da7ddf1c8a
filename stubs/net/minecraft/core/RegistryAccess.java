// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RegistryAccess implements HolderLookup.Provider, BootstrapContext {
    public final Map<ResourceKey<?>, Holder.Reference<?>> entries = new LinkedHashMap<>();
    // Ignores the registry argument and never throws; Minecraft throws for a missing registry.
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry) {
        return key -> Optional.ofNullable((Holder.Reference<T>) entries.get(key));
    }
    // host: bootstraps register here
    public Holder.Reference register(ResourceKey key, Object value) {
        entries.put(key, new Holder.Reference(key, value));
        return entries.get(key);
    }
    public HolderGetter lookup(ResourceKey registry) { return lookupOrThrow(registry); }
}
