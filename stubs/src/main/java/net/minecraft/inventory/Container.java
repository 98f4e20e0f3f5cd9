/* Stand-in for the game's Container: the slots a player works with in a screen, shift-click merging and the comparator reading of an inventory. */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index) { return field_75151_b.get(index); }
	public abstract boolean func_75145_c(EntityPlayer player);
	public boolean func_94531_b(Slot slot) { return true; }
	public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }
	/**
	 * This is empty here, but the game compares each slot with its last sent copy and tells every
	 * listener of changes.
	 */
	public void func_75142_b() {}
	public void func_75137_b(int id, int value) {}
	/**
	 * This is empty here, but the game drops the stack the player holds on the cursor.
	 */
	public void func_75134_a(EntityPlayer player) {}

	public void func_75132_a(IContainerListener listener) {
		if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
		field_75149_d.add(listener);
		// The game also sends the new listener all slot contents first; here only the empty change
		// check runs.
		func_75142_b();
	}

	/** Moves the stack into slots start (inclusive) to end (exclusive): first onto equal stacks, then into empty slots that take it. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
				if (stack.func_190926_b()) break;
				Slot slot = field_75151_b.get(i);
				ItemStack current = slot.func_75211_c();
				int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
				if (pass == 0 && !current.func_190926_b() && stack.func_77985_e() && ItemStack.func_179545_c(stack, current) && ItemStack.func_77970_a(stack, current) && current.func_190916_E() < limit) {
					int amount = Math.min(stack.func_190916_E(), limit - current.func_190916_E());
					current.func_190917_f(amount);
					stack.func_190918_g(amount);
					slot.func_75218_e();
					moved = true;
				} else if (pass == 1 && current.func_190926_b() && slot.func_75214_a(stack)) {
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), limit)));
					moved = true;
				}
			}
		}
		return moved;
	}

	public static int func_94526_b(IInventory inventory) {
		if (inventory == null) return 0;
		boolean any = false;
		float fill = 0F;
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack.func_190926_b()) continue;
			fill += stack.func_190916_E() / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
			any = true;
		}
		return (int) Math.floor(fill / inventory.func_70302_i_() * 14F) + (any ? 1 : 0);
	}
}
