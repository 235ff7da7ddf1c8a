// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);
    /**
     * Never throws here, unlike Minecraft's.
     */
    default HolderSet.Named<T> getOrThrow(TagKey<T> tag) { return new HolderSet.Named<>(tag); }
}
