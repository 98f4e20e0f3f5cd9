/* Stand-in for the game's ContainerChest: rows of a chest inventory above the player's; opening and closing it open and close the inventory. */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerChest extends Container {
	private final IInventory chest;
	private final int rows;

	public ContainerChest(IInventory playerInventory, IInventory chest, EntityPlayer player) {
		this.chest = chest;
		rows = chest.func_70302_i_() / 9;
		chest.func_174889_b(player);
		for (int i = 0; i < rows * 9; i++) func_75146_a(new Slot(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		// The player's rows and hotbar sit one pixel below the game's 31 + rows * 18 and 89 + rows
		// * 18.
		for (int i = 0; i < 27; i++) func_75146_a(new Slot(playerInventory, i + 9, 8 + i % 9 * 18, 32 + rows * 18 + i / 9 * 18));
		for (int i = 0; i < 9; i++) func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 90 + rows * 18));
	}

	public IInventory func_85151_d() { return chest; }
	@Override public boolean func_75145_c(EntityPlayer player) { return chest.func_70300_a(player); }
	/**
	 * This stub skips the game's super call, which first drops the cursor stack.
	 */
	@Override public void func_75134_a(EntityPlayer player) { chest.func_174886_c(player); }

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = field_75151_b.get(index);
		if (!slot.func_75216_d()) return ItemStack.field_190927_a;
		ItemStack stack = slot.func_75211_c();
		ItemStack before = stack.func_77946_l();
		boolean moved = index < rows * 9 ? func_75135_a(stack, rows * 9, field_75151_b.size(), true) : func_75135_a(stack, 0, rows * 9, false);
		if (!moved) return ItemStack.field_190927_a;
		if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
		else slot.func_75218_e();
		return before;
	}
}
