/*
 * Base for the NEI handlers in this package. It provides static helpers for localised text, number
 * formatting and flat-coloured panel, slot and arrow drawing, plus two shared overrides.
 * Subclasses give their id through getOverlayIdentifier and fill arecipes. loadUsageRecipes sends
 * a handler's own id to loadCraftingRecipes, and handleItemTooltip adds a remainder note to any
 * hovered ingredient.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import vectorwing.farmersdelight.legacy.CookingRecipes;
import vectorwing.farmersdelight.legacy.Stacks;

public abstract class FDRecipeHandler extends TemplateRecipeHandler {
	static final int WIDTH = 166;
	static final int HEIGHT = 65;

	protected static String text(String key, Object... values) {
		// Every key gets the "farmersdelight.nei." prefix, and the values are formatted into the
		// translated text.
		return I18n.func_135052_a("farmersdelight.nei." + key, values);
	}

	protected static String number(double value) {
		// Locale.ROOT keeps '.' as the decimal mark whatever the client language; "0.##" drops
		// trailing zeros and keeps at most two decimals, so 3.0 gives "3" and 2.5 gives "2.5".
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
	}

	protected static String seconds(int ticks) {
		// Divides by 20.0 to turn ticks into seconds, so 30 ticks becomes "1.5".
		return text("seconds", number(ticks / 20.0));
	}

	protected static boolean workstation(ItemStack stack, Block block) {
		// Empty stacks never count; otherwise the stack's item must be the block's item.
		return !Stacks.empty(stack) && stack.func_77973_b() == Item.func_150898_a(block);
	}

	protected static void panel() {
		Gui.func_73734_a(0, 0, WIDTH, HEIGHT, 0xffc6c6c6);
	}

	protected static void slot(int x, int y) {
		// Later rectangles paint over earlier ones: a dark border one pixel outside, a white 17x17
		// square, then a grey 16x16 square that leaves a one-pixel white edge on the right and
		// bottom.
		Gui.func_73734_a(x - 1, y - 1, x + 17, y + 17, 0xff373737);
		Gui.func_73734_a(x, y, x + 17, y + 17, 0xffffffff);
		Gui.func_73734_a(x, y, x + 16, y + 16, 0xff8b8b8b);
		// Resets the GL colour so later textured draws are not tinted by the last fill colour.
		GL11.glColor4f(1, 1, 1, 1);
	}

	protected static void label(String value, int x, int y) {
		Minecraft.func_71410_x().field_71466_p.func_78276_b(value, x, y, 0x404040);
	}

	protected static void arrow(int x, int y, int width) {
		// Draws the shaft, then a head of seven one-pixel columns that narrow by one pixel at the
		// top and bottom each step; with x=53 and width 18 the head covers x=64 to 70.
		Gui.func_73734_a(x, y + 5, x + width - 6, y + 8, 0xff8b8b8b);
		for (int i = 0; i < 7; i++)
			Gui.func_73734_a(x + width - 7 + i, y + i, x + width - 6 + i, y + 13 - i, 0xff8b8b8b);
		GL11.glColor4f(1, 1, 1, 1);
	}

	protected static void note(List<String> tooltip, String value) {
		// Prefixes a formatting code so notes are styled apart from the item name.
		tooltip.add("\u00a77" + value);
	}

	@Override
	public void loadUsageRecipes(String id, Object... ingredients) {
		// A usage lookup with the handler's own id lists all of its recipes instead of searching
		// ingredients.
		if (id.equals(getOverlayIdentifier())) {
			loadCraftingRecipes(id);
		}
		else {
			super.loadUsageRecipes(id, ingredients);
		}
	}

	@Override public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> tooltip, int index) {
		super.handleItemTooltip(gui, stack, tooltip, index);

		// Hovering an ingredient shows what it leaves behind after use
		for (PositionedStack input : getIngredientStacks(index))
			if (gui.isMouseOver(input, index)) {
				// The remainder is worked out from the hovered stack; the break limits it to one
				// note even when ingredient slots overlap.
				ItemStack remainder = CookingRecipes.remainder(stack);
				if (!Stacks.empty(remainder))
					note(tooltip, text("remainder", remainder.func_82833_r()));
				break;
			}

		return tooltip;
	}
}
