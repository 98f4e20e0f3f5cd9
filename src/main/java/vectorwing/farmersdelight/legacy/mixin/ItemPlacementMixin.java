/*
 * Hooks each return of ItemBlock.placeBlockAt. When the placement succeeded and
 * world.field_72995_K is false, it passes the player and the block found at the target coordinates
 * to Progression.placed.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.src.EntityPlayer;
import net.minecraft.src.ItemBlock;
import net.minecraft.src.ItemStack;
import net.minecraft.src.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.NativeRegistry;
import vectorwing.farmersdelight.legacy.Progression;

@Mixin(ItemBlock.class)
public abstract class ItemPlacementMixin {
    /**
     * With require = 1, mixin application fails if no target is found, and remap = false keeps the
     * method name exactly as written.
     */
    @Inject(method = "placeBlockAt", at = @At("RETURN"), remap = false, require = 1)
    private void farmersdelight$placed(final ItemStack stack, final EntityPlayer player, final World world, final int x, final int y, final int z, final int side, final float hitX, final float hitY, final float hitZ, final int metadata, final CallbackInfoReturnable<Boolean> result) {
        if (result.getReturnValue() && !world.field_72995_K) {
            Progression.placed(player, NativeRegistry.at(world, x, y, z));
        }
    }
}
