/* Stand-in for Forge's ForgeHooks: the hooks the mod and the stand-in game call. */
package net.minecraftforge.common;


import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class ForgeHooks {
	private ForgeHooks() {}

	/** Whether a crop may grow now; no handler here changes the plant's own answer. */
	public static boolean onCropsGrowPre(World world, BlockPos pos, IBlockState state, boolean def) { return def; }
	public static void onCropsGrowPost(World world, BlockPos pos, IBlockState state, IBlockState newState) {}

	public static NonNullList<ItemStack> defaultRecipeGetRemainingItems(InventoryCrafting grid) {
		NonNullList<ItemStack> result = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < result.size(); i++) {
			ItemStack stack = grid.func_70301_a(i);
			if (!stack.func_190926_b() && stack.func_77973_b().hasContainerItem(stack)) result.set(i, stack.func_77973_b().getContainerItem(stack));
		}
		return result;
	}

	/** The damage left after the hurt event; 0 when it is canceled. */
	public static float onLivingHurt(EntityLivingBase entity, DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0F : event.getAmount();
	}
}
