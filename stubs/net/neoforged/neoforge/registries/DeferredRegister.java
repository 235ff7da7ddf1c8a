// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    protected DeferredRegister(Registry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public static Items createItems(String modid) { return new Items(modid); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
        // A repeated name silently overwrites the earlier entry; NeoForge throws on duplicates.
        entries.put(id, supplier);
        return holder(id);
    }
    protected <I extends T> DeferredHolder<T, I> holder(ResourceLocation id) { return new DeferredHolder<>(registry, id); }
    /**
     * Fills the registry at once and ignores the bus; NeoForge waits for the registry event.
     */
    public void register(IEventBus bus) { entries.forEach((id, supplier) -> registry.entries.put(id, supplier.get())); }
    public static class Items extends DeferredRegister<Item> {
        Items(String modid) { super(BuiltInRegistries.ITEM, modid); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.register(name, supplier);
        }
        protected <I extends Item> DeferredHolder<Item, I> holder(ResourceLocation id) { return new DeferredItem<>(id); }
    }
}
