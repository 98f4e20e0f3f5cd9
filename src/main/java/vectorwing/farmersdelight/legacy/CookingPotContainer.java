/*
 * Lays out the cooking pot's GUI slots and keeps three of the pot's numbers in step between server
 * and client. Container slots 0 to 8 map onto the pot's own slots, with the player's inventory at
 * 9 to 44. Shift-clicks route containers to slot 7 and other items to the six-slot grid. Each
 * server tick, progress, total and heat are sent as window properties 0, 1 and 2 when they change,
 * and the client writes them back into the pot's fields.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class CookingPotContainer extends Container
{
	public final CookingPotTile pot;
	/**
	 * Starting at -1 makes the first pass send all three values, since real values never equal it.
	 */
	private int previousProgress = -1;
	private int previousTotal = -1;
	private int previousHeat = -1;

	public CookingPotContainer(final InventoryPlayer inventory, final CookingPotTile pot)
	{
		this.pot = pot;

		for (int i = 0; i < 6; ++i)
		{
			// Six slots in a 3-wide grid at x = 30 + column * 18, y = 17 + row * 18; slot 4 sits
			// at column 1, row 1, which is (48, 35).
			func_75146_a(new Slot(pot, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		}

		// Slot 6 shows the meal: nothing can be put into it or taken from it.
		func_75146_a(new Slot(pot, 6, 124, 26)
		{
			@Override
			public boolean func_75214_a(final ItemStack stack)
			{
				return false;
			}

			@Override
			public boolean func_82869_a(final EntityPlayer player)
			{
				return false;
			}
		});

		// Slot 7 is the only slot that shift-clicked containers are sent to.
		func_75146_a(new Slot(pot, 7, 92, 55));

		// Output slot: nothing can be put in, and taking from it pays the pot's stored experience
		// first.
		func_75146_a(new Slot(pot, 8, 124, 55)
		{
			@Override
			public boolean func_75214_a(final ItemStack stack)
			{
				return false;
			}

			@Override
			public ItemStack func_190901_a(final EntityPlayer player, final ItemStack stack)
			{
				pot.payExperience();
				return super.func_190901_a(player, stack);
			}
		});

		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 9; ++column)
			{
				// Container indices 9 to 35 hold the main inventory, which uses the player's slots
				// 9 to 35.
				func_75146_a(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for (int column = 0; column < 9; ++column)
		{
			// The hotbar takes container indices 36 to 44.
			func_75146_a(new Slot(inventory, column, 8 + column * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(final EntityPlayer player)
	{
		return pot.func_70300_a(player);
	}

	@Override
	public boolean func_94531_b(final Slot slot)
	{
		// Dragging can't spread items into the meal display or the output slot.
		return slot.field_75222_d != 6 && slot.field_75222_d != 8 && super.func_94531_b(slot);
	}

	@Override
	public ItemStack func_82846_b(final EntityPlayer player, final int index)
	{
		// Ignores indices outside the slot list and the meal display slot 6.
		if (index >= 0 && index < field_75151_b.size() && index != 6)
		{
			final Slot slot = field_75151_b.get(index);

			if (!slot.func_75216_d())
			{
				return Stacks.none();
			}

			final ItemStack stack = slot.func_75211_c();
			final ItemStack before = stack.func_77946_l();

			if (index < 9)
			{
				// From container to inventory
				if (!func_75135_a(stack, 9, 45, true))
				{
					return Stacks.none();
				}
			}
			else
			{
				// From inventory to container
				final boolean container = pot.isContainer(stack) || stack.func_77973_b() == Items.field_151054_z;

				if (container)
				{
					if (!func_75135_a(stack, 7, 8, false))
					{
						return Stacks.none();
					}
				}
				else if (!func_75135_a(stack, 0, 6, false))
				{
					return Stacks.none();
				}
			}

			// If the stack size did not change, nothing moved, and an empty return tells the
			// caller so.
			if (Stacks.size(stack) == Stacks.size(before))
			{
				return Stacks.none();
			}

			if (Stacks.empty(stack))
			{
				slot.func_75215_d(Stacks.none());
			}
			else
			{
				slot.func_75218_e();
			}

			// Calling onTake here means shift-clicking the output slot also pays experience.
			slot.func_190901_a(player, stack);
			// Returns the copy taken before the move, not the remaining stack.
			return before;
		}

		return Stacks.none();
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		// Heat is sent as 0 or 1 because window properties carry integers.
		final int heat = pot.heated ? 1 : 0;

		for (final IContainerListener listener : field_75149_d)
		{
			if (previousProgress != pot.progress)
			{
				listener.func_71112_a(this, 0, pot.progress);
			}

			if (previousTotal != pot.total)
			{
				listener.func_71112_a(this, 1, pot.total);
			}

			if (previousHeat != heat)
			{
				listener.func_71112_a(this, 2, heat);
			}
		}

		// The previous values are updated only after every listener has been handled, so each one
		// receives the same changes.
		previousProgress = pot.progress;
		previousTotal = pot.total;
		previousHeat = heat;
	}

	@Override
	public void func_75132_a(final IContainerListener listener)
	{
		super.func_75132_a(listener);
		// A new listener gets all three values at once instead of waiting for a change.
		listener.func_71112_a(this, 0, pot.progress);
		listener.func_71112_a(this, 1, pot.total);
		listener.func_71112_a(this, 2, pot.heated ? 1 : 0);
	}

	@Override
	public void func_75137_b(final int id, final int value)
	{
		// On the client, ids 0, 1 and 2 map back onto the pot's progress, total and heated fields,
		// matching the ids sent above.
		if (id == 0)
		{
			pot.progress = value;
		}

		if (id == 1)
		{
			pot.total = value;
		}

		if (id == 2)
		{
			pot.heated = value != 0;
		}
	}
}
