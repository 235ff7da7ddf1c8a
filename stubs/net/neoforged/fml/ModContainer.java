// Stand-in for NeoForge.
package net.neoforged.fml;

import java.io.*;
import java.nio.file.*;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    public ModContainer(String modId) { this.modId = modId; }
    // config/<modid>-<type>.toml in the working directory, if any
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        // A missing file is left uncreated and the defaults stay, whereas NeoForge writes the file
        // out.
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            spec.load(new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
