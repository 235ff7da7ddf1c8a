// Stand-in for Minecraft.
package net.minecraft.data;

import java.util.*;

public class DataGenerator {
    public final List<DataProvider> providers = new ArrayList<>();
    private final PackOutput output = new PackOutput();
    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
    public PackOutput getPackOutput() { return output; }
}
