// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void putInt(String key, int value) { values.put(key, value); }
    public void remove(String key) { values.remove(key); }
}
