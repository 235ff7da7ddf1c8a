// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    public final List<ItemStack> stacks = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public void accept(ItemLike item) { stacks.add(new ItemStack(item)); }
}
