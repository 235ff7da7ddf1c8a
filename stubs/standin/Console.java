// Stand-in for the game: loads the mod, makes a world and a player holding the sword, and runs typed commands.
package standin;

import java.io.*;
import java.util.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

public class Console {
    static final String USAGE = "commands: enchant NAME LEVEL | spawn zombie|pig X Y Z | block X Y Z | look PITCH YAW | use TICKS | attack | tick N | fall BLOCKS | lang CODE | item";
    static final Loader LOADER = Loader.load(Dist.CLIENT);
    static final ServerLevel LEVEL = LOADER.newServerLevel(System.nanoTime());
    static Player player;
    static Map<BlockPos, Object> blocksBefore = Map.of();
    static List<Entity> entitiesBefore = List.of();
    public static void main(String[] args) throws IOException {
        player = new Player(LEVEL, new GameProfile(UUID.randomUUID(), args.length > 0 ? args[0] : "Steve"));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id("rocket_sword"))));
        LEVEL.addFreshEntity(player);
        Minecraft.getInstance().player = player;
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.SOUND_EVENT)) {
            List<ResourceLocation> ids = registry.entries.keySet().stream().filter(i -> i.namespace().equals(LOADER.modId)).toList();
            System.out.println("registered: " + (ids.size() > 5 ? ids.size() + " sounds" : ids));
        }
        System.out.println("enchantments: " + LEVEL.registryAccess().entries.keySet().stream().map(ResourceKey::location).toList());
        LOADER.tabs.forEach((tab, stacks) -> System.out.println(tab.location() + " tab: " + stacks.stream().map(s -> s.getItem().getName(s).getString()).toList()));
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line.trim().split("\\s+"));
                report();
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NoSuchElementException e) {
                System.out.println(USAGE);
            }
        }
    }
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(LOADER.modId, path); }
    static float number(String word) { return Float.parseFloat(word); }
    static void run(String[] w) {
        ItemStack held = player.getMainHandItem();
        switch (w[0]) {
            case "enchant" -> {
                Holder.Reference<Enchantment> e = LEVEL.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT)
                        .get(ResourceKey.create(Registries.ENCHANTMENT, id(w[1]))).orElseThrow();
                if (Integer.parseInt(w[2]) < 1 || Integer.parseInt(w[2]) > e.value().maxLevel()) throw new IllegalArgumentException();
                held.enchant(e, Integer.parseInt(w[2]));
            }
            case "spawn" -> {
                LivingEntity mob = Optional.ofNullable(Map.of("zombie", EntityType.ZOMBIE, "pig", EntityType.PIG).get(w[1])).orElseThrow().create(LEVEL);
                mob.setPos(number(w[2]), number(w[3]), number(w[4]));
                LEVEL.addFreshEntity(mob);
            }
            case "block" -> LEVEL.setBlock(BlockPos.containing(number(w[1]), number(w[2]), number(w[3])), Blocks.STONE.defaultBlockState(), 3);
            case "look" -> {
                player.xRot = number(w[1]);
                player.yRot = number(w[2]);
            }
            case "use" -> {
                int ticks = Integer.parseInt(w[1]);
                System.out.println("use: " + held.getItem().use(LEVEL, player, InteractionHand.MAIN_HAND).result());
                if (!player.isUsingItem()) return;
                run(new String[]{"tick", "" + ticks});
                player.releaseUsingItem();
            }
            case "attack" -> player.attack(LEVEL.entities.stream().filter(e -> e != player && e instanceof LivingEntity).min(Comparator.comparingDouble(player::distanceToSqr)).orElseThrow());
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) LEVEL.tick();
            }
            case "fall" -> player.land(number(w[1]));
            case "lang" -> Minecraft.getInstance().getLanguageManager().selected = w[1];
            case "item" -> {
                List<Component> tooltip = new ArrayList<>();
                held.getItem().appendHoverText(held, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
                System.out.println("name: " + held.getItem().getName(held).getString() + ", tooltip: " + tooltip.stream().map(Component::getString).toList()
                        + ", fired: " + ItemProperties.getProperty(held, id("fired")).call(held, LEVEL, player, 0));
            }
            default -> throw new IllegalArgumentException();
        }
    }
    // what happened since the last command
    static void report() {
        ItemStack held = player.getMainHandItem();
        int[] cooldown = player.getCooldowns().cooldowns.values().stream().findFirst().orElse(new int[2]);
        System.out.printf("sword: cooldown %d/%d ticks, %s%n", cooldown[0], cooldown[1], held.isEmpty() ? "broken" : "damage " + held.getDamageValue() + "/" + held.getMaxDamage());
        entitiesBefore.stream().filter(e -> !e.isAlive()).forEach(e -> System.out.println(e.getName().getString() + " is gone"));
        for (Entity e : entitiesBefore = List.copyOf(LEVEL.entities)) {
            System.out.println(e.getName().getString() + " at " + e.position() + ", motion " + e.getDeltaMovement() + (e instanceof LivingEntity l
                    ? String.format(", health %.1f, effects %s", l.health, l.effects.keySet().stream().map(x -> x.value().name()).toList()) : ""));
        }
        Map<String, Integer> counts = new TreeMap<>();
        LEVEL.sounds.forEach(s -> counts.merge("sound " + s.location(), 1, Integer::sum));
        LEVEL.particles.forEach(p -> counts.merge(p.options() instanceof DustParticleOptions d
                ? String.format("dust %.1f %.1f %.1f", d.color().x, d.color().y, d.color().z) : p.options().toString(), p.count(), Integer::sum));
        LEVEL.explosions.forEach(e -> counts.merge(String.format("explosion at %s, radius %.1f, %s", e.center(), e.radius(), e.interaction()), 1, Integer::sum));
        LEVEL.blocks.forEach((pos, state) -> counts.merge(state.equals(blocksBefore.get(pos)) ? "" : "blocks now " + state.block().name(), 1, Integer::sum));
        counts.remove("");
        counts.forEach((what, n) -> System.out.println(what + " x" + n));
        LEVEL.sounds.clear();
        LEVEL.particles.clear();
        LEVEL.explosions.clear();
        blocksBefore = new HashMap<>(LEVEL.blocks);
    }
}
