/*
 * Registers the rocket sword item under the rocketswordmod namespace through a deferred register,
 * which takes effect only once register attaches it to the mod event bus.
 */
package net.belvavan.rocketsword.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("rocketswordmod");

    /**
     * The supplier delays construction until registration, giving a netherite-tier sword whose
     * createAttributes call sets an attack damage value of 4 and an attack speed value of -2.4.
     */
    public static final DeferredItem<RocketSwordItem> ROCKET_SWORD =
            ITEMS.register("rocket_sword",
                    () -> new RocketSwordItem(
                            Tiers.NETHERITE,
                            new Item.Properties()
                                    .attributes(RocketSwordItem.createAttributes(
                                            Tiers.NETHERITE,
                                            4,
                                            -2.4f
                                    ))
                    )
            );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
