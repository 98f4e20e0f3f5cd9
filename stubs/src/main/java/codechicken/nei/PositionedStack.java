/* Stand-in for NEI's PositionedStack: a slot of a shown recipe at its position, holding a stack or the choices it cycles through. */
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

public class PositionedStack {
	public int relx, rely;
	public ItemStack[] items;
	/** The stack shown now, or null when there is no choice. */
	public ItemStack item;

	public PositionedStack(Object stacks, int x, int y) {
		relx = x;
		rely = y;
		if (stacks instanceof ItemStack) items = new ItemStack[]{(ItemStack) stacks};
		else if (stacks instanceof ItemStack[]) items = ((ItemStack[]) stacks).clone();
		else if (stacks instanceof List) items = ((List<?>) stacks).toArray(new ItemStack[0]);
		else throw new ClassCastException("Not a stack nor stacks: " + stacks);
		setPermutationToRender(0);
	}

	public void setPermutationToRender(int index) { item = items.length == 0 ? null : items[index % items.length].func_77946_l(); }
}
