/*
 * Adds extra loot after vanilla chest filling. Once generateChestContents has finished,
 * Acquisition.extra receives the same random source, weighted item list and target inventory, but
 * not the rolls count.
 */
package vectorwing.farmersdelight.legacy.mixin;

import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.WeightedRandomChestContent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.legacy.Acquisition;

@Mixin(WeightedRandomChestContent.class)
public abstract class ChestLootMixin {
    /**
     * With require = 1, Mixin reports a failure if this injection point cannot be applied.
     */
    @Inject(
            method = "generateChestContents(Ljava/util/Random;Ljava/util/List;Lnet/minecraft/inventory/IInventory;I)V",
            at = @At("TAIL"),
            require = 1
    )
    private static void farmersdelight$append(
            Random random, List<WeightedRandomChestContent> items, IInventory inventory, int rolls, CallbackInfo info
    ) {
        Acquisition.extra(random, items, inventory);
    }
}
