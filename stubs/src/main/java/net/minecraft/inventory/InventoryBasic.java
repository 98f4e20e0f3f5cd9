/* Stand-in for the game's InventoryBasic: a plain fixed-size inventory. */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryBasic implements IInventory {
	protected final NonNullList<ItemStack> stacks;
	private final String name;

	/**
	 * The custom flag is ignored, so func_145818_k_ is always false, unlike the game, where it
	 * returns this flag.
	 */
	public InventoryBasic(String name, boolean custom, int size) {
		this.name = name;
		stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	@Override public int func_70302_i_() { return stacks.size(); }
	@Override public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : ItemStack.field_190927_a; }

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : stacks) if (!stack.func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = func_70301_a(slot);
		if (stack.func_190926_b() || amount <= 0) return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77979_a(amount);
		if (stack.func_190926_b()) stacks.set(slot, ItemStack.field_190927_a);
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		stacks.set(slot, ItemStack.field_190927_a);
		return stack;
	}

	@Override public void func_70299_a(int slot, ItemStack stack) { stacks.set(slot, stack); func_70296_d(); }
	@Override public int func_70297_j_() { return 64; }
	/**
	 * This is empty here, where the game tells each of its change listeners.
	 */
	@Override public void func_70296_d() {}
	@Override public boolean func_70300_a(EntityPlayer player) { return true; }
	@Override public void func_174889_b(EntityPlayer player) {}
	@Override public void func_174886_c(EntityPlayer player) {}
	@Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
	@Override public int func_174887_a_(int id) { return 0; }
	@Override public void func_174885_b(int id, int value) {}
	@Override public int func_174890_g() { return 0; }
	@Override public void func_174888_l() { stacks.clear(); }
	@Override public String func_70005_c_() { return name; }
	@Override public boolean func_145818_k_() { return false; }
	@Override public ITextComponent func_145748_c_() { return new TextComponentString(name); }
}
