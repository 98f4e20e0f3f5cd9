/* Stand-in for the game's InventoryPlayer: 36 main slots (0-8 the hotbar), armour and the off hand; takes stacks onto equal ones first, then into empty slots. */
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer extends InventoryBasic {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public final EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		super("container.inventory", false, 0);
		field_70458_d = player;
	}

	public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
	/**
	 * 37 slots here: the main slots, then the off hand at 36. The game's inventory also has four
	 * armour slots, with the off hand after them.
	 */
	@Override public int func_70302_i_() { return field_70462_a.size() + field_184439_c.size(); }
	@Override public ItemStack func_70301_a(int slot) { return slot < 36 ? field_70462_a.get(slot) : slot == 36 ? field_184439_c.get(0) : ItemStack.field_190927_a; }
	@Override public void func_70299_a(int slot, ItemStack stack) { if (slot < 36) field_70462_a.set(slot, stack); else field_184439_c.set(0, stack); }

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = func_70301_a(slot);
		return stack.func_190926_b() || amount <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(amount);
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, ItemStack.field_190927_a);
		return stack;
	}

	/** True when the whole stack was taken in; what did not fit stays in the given stack. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) return false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++)
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
				ItemStack slot = field_70462_a.get(i);
				if (pass == 0 && !slot.func_190926_b() && slot.func_77985_e() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack)) {
					int amount = Math.min(stack.func_190916_E(), Math.min(slot.func_77976_d(), func_70297_j_()) - slot.func_190916_E());
					if (amount > 0) { slot.func_190917_f(amount); stack.func_190918_g(amount); }
				} else if (pass == 1 && slot.func_190926_b()) {
					field_70462_a.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
				}
			}
		return stack.func_190926_b();
	}
}
