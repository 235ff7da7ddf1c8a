// Stand-in for NeoForge.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    public final RegistrySetBuilder builder;
    /**
     * Keeps only the builder; nothing is written.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
    }
}
