// Stand-in for NeoForge's mod loader and the game's worlds: loads the mod once per JVM.
package standin;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class Loader {
    private static Loader loaded;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final RegistryAccess registryAccess = new RegistryAccess();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
    public String modId;
    public ModContainer container;
    public static synchronized Loader load(Dist dist) {
        try {
            return loaded = loaded != null ? loaded : new Loader(dist);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    private Loader(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        Class<?> modClass = findModClass();
        container = new ModContainer(modId);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        // Only nested classes of the mod class are scanned, whereas NeoForge finds
        // @EventBusSubscriber classes anywhere in the mod.
        for (Class<?> subscriber : modClass.getDeclaredClasses()) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation == null || !Arrays.asList(annotation.value()).contains(dist)) continue;
            boolean modEvents = Arrays.stream(subscriber.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                    .allMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
            (modEvents ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new FMLClientSetupEvent());
        }
        // Only these two tabs get the contents event; the game fires it for every tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.COMBAT, CreativeModeTabs.BUILDING_BLOCKS)) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).stacks);
        }
        // the data run's entries stand in for the datapack the game reads
        DataGenerator generator = new DataGenerator();
        modBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new RegistryAccess())));
        for (DataProvider provider : generator.providers) {
            if (provider instanceof DatapackBuiltinEntriesProvider p) registryAccess.entries.putAll(p.builder.build().entries);
        }
    }
    // the @Mod class of the mod id in neoforge.mods.toml, among the classes beside it
    private Class<?> findModClass() throws Exception {
        URL modsToml = Loader.class.getResource("/META-INF/neoforge.mods.toml");
        try (Reader reader = new InputStreamReader(modsToml.openStream())) {
            // Only the first mods entry counts, unlike NeoForge, which loads each one.
            modId = new TomlParser().parse(reader).<List<Config>>get("mods").get(0).get("modId");
        }
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, Loader.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) return type;
            }
        }
        throw new ClassNotFoundException(modId);
    }
    public ServerLevel newServerLevel(long seed) {
        ServerLevel level = new ServerLevel(registryAccess, seed);
        // Posted for each new level, whereas the game posts it once as the server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return level;
    }
}
