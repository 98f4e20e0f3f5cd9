/*
 * Runs Acquisition.farmer on each villager just as populateBuyingList returns, after vanilla's own
 * work in that method.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.passive.EntityVillager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.legacy.Acquisition;

@Mixin(EntityVillager.class)
public abstract class FarmerTradesMixin {
    @Inject(method = "populateBuyingList()V", at = @At("RETURN"), require = 1)
    private void farmersdelight$trades(CallbackInfo info) {
        // The cast goes through Object because the mixin class is not an EntityVillager subtype at
        // compile time.
        Acquisition.farmer((EntityVillager) (Object) this);
    }
}
