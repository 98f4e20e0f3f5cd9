/*
 * Lets mushrooms stay in place on the mod's rich soil and compost, by looking up the block at the
 * position derived from pos before the vanilla canBlockStay logic runs.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.block.Block;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.Content;

@Mixin(BlockMushroom.class)
public abstract class MushroomSoilMixin {
	@Inject(
			method = "canBlockStay(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;)Z",
			at = @At("HEAD"),
			cancellable = true,
			require = 1
	)
	private void farmersdelight$support(World world, BlockPos pos, IBlockState state,
			CallbackInfoReturnable<Boolean> result) {
		Block soil = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		// A match forces true and cancels the original method, while any other block leaves the
		// decision to the vanilla logic.
		if (soil == Content.richSoil || soil == Content.compost) {
			result.setReturnValue(true);
		}
	}
}
