/* Stand-in for Forge's SidedInvWrapper: the slots a sided inventory offers on one face, with its insert and extract rules. */
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {
	private final ISidedInventory inventory;
	private final EnumFacing side;

	public SidedInvWrapper(ISidedInventory inventory, EnumFacing side) {
		this.inventory = inventory;
		this.side = side;
	}

	/**
	 * An index past this face's slots throws here. Forge maps it to slot -1, for which get and
	 * extract give empty and insert returns the stack.
	 */
	private int slot(int index) { return inventory.func_180463_a(side)[index]; }
	@Override public int getSlots() { return inventory.func_180463_a(side).length; }
	@Override public ItemStack getStackInSlot(int index) { return inventory.func_70301_a(slot(index)); }
	@Override public int getSlotLimit(int index) { return inventory.func_70297_j_(); }

	@Override
	public ItemStack insertItem(int index, ItemStack stack, boolean simulate) {
		int slot = slot(index);
		if (stack.func_190926_b() || !inventory.func_94041_b(slot, stack) || !inventory.func_180462_a(slot, stack, side)) return stack;
		ItemStack current = inventory.func_70301_a(slot);
		if (!current.func_190926_b() && (!ItemStack.func_179545_c(current, stack) || !ItemStack.func_77970_a(current, stack))) return stack;
		int room = Math.min(inventory.func_70297_j_(), stack.func_77976_d()) - current.func_190916_E();
		if (room <= 0) return stack;
		int moved = Math.min(room, stack.func_190916_E());
		if (!simulate) {
			ItemStack placed = stack.func_77946_l();
			placed.func_190920_e(current.func_190916_E() + moved);
			inventory.func_70299_a(slot, placed);
		}
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(moved);
		return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
	}

	@Override
	public ItemStack extractItem(int index, int amount, boolean simulate) {
		int slot = slot(index);
		ItemStack current = inventory.func_70301_a(slot);
		if (amount <= 0 || current.func_190926_b() || !inventory.func_180461_b(slot, current, side)) return ItemStack.field_190927_a;
		if (simulate) {
			ItemStack copy = current.func_77946_l();
			copy.func_190920_e(Math.min(amount, current.func_190916_E()));
			return copy;
		}
		return inventory.func_70298_a(slot, amount);
	}
}
