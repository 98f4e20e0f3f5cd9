/*
 * Stand-in for JEI itself: loads plug-ins as JEI does (categories, then recipes, catalysts, click areas
 * and transfer handlers, then the runtime), reads each recipe's ingredients as it is added, and keeps
 * what was registered for reading back. Its own vanilla part lists the game's crafting recipes under
 * "minecraft.crafting". Nothing is drawn.
 */
package mezz.jei;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public final class Jei implements IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IModRegistry, IRecipeTransferRegistry, IJeiRuntime, IRecipeRegistry {
	public static final String CRAFTING = "minecraft.crafting";
	public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<String, IRecipeCategory<?>>();
	/** Recipes by category, and the ingredients read from each. */
	public final Map<String, List<IRecipeWrapper>> recipes = new LinkedHashMap<String, List<IRecipeWrapper>>();
	public final Map<IRecipeWrapper, Ingredients> ingredients = new IdentityHashMap<IRecipeWrapper, Ingredients>();
	public final Map<String, List<Object>> catalysts = new HashMap<String, List<Object>>();
	/** Click areas by category: the screen class and its area. */
	public final Map<String, Map<Class<?>, Rectangle>> clickAreas = new HashMap<String, Map<Class<?>, Rectangle>>();
	public final List<IRecipeTransferInfo<?>> transferHandlers = new ArrayList<IRecipeTransferInfo<?>>();
	public final Set<IRecipeWrapper> hidden = new HashSet<IRecipeWrapper>();
	private final Map<Object, IRecipeWrapper> wrappers = new IdentityHashMap<Object, IRecipeWrapper>();

	private Jei() {}

	/** Loads the plug-ins as JEI does once the game has loaded. */
	public static Jei load(IModPlugin... plugins) {
		Jei jei = new Jei();
		jei.recipes.put(CRAFTING, new ArrayList<IRecipeWrapper>());
		// The wrappers listed under this id have no matching entry in categories. JEI's own
		// vanilla plug-in registers a crafting category for them.
		for (final IRecipe recipe : CraftingManager.field_193380_a)
			jei.add(recipe, new IRecipeWrapper() {
				@Override
				public void getIngredients(IIngredients ingredients) {
					List<List<ItemStack>> inputs = new ArrayList<List<ItemStack>>();
					for (Ingredient input : recipe.func_192400_c()) inputs.add(Arrays.asList(input.func_193365_a()));
					ingredients.setInputLists(VanillaTypes.ITEM, inputs);
					ingredients.setOutput(VanillaTypes.ITEM, recipe.func_77571_b());
				}
			}, CRAFTING);
		for (IModPlugin plugin : plugins) plugin.registerCategories(jei);
		for (IModPlugin plugin : plugins) plugin.register(jei);
		for (IModPlugin plugin : plugins) plugin.onRuntimeAvailable(jei);
		return jei;
	}

	private List<IRecipeWrapper> category(String uid) {
		List<IRecipeWrapper> list = recipes.get(uid);
		if (list == null) throw new IllegalArgumentException("Unknown recipe category " + uid);
		return list;
	}

	private void add(Object recipe, IRecipeWrapper wrapper, String uid) {
		Ingredients read = new Ingredients();
		wrapper.getIngredients(read);
		category(uid).add(wrapper);
		ingredients.put(wrapper, read);
		wrappers.put(recipe, wrapper);
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... added) {
		for (IRecipeCategory<?> category : added) {
			if (categories.containsKey(category.getUid())) throw new IllegalArgumentException("Duplicate recipe category " + category.getUid());
			categories.put(category.getUid(), category);
			recipes.put(category.getUid(), new ArrayList<IRecipeWrapper>());
		}
	}

	@Override public IJeiHelpers getJeiHelpers() { return this; }
	@Override public IGuiHelper getGuiHelper() { return this; }
	/**
	 * The texture, u and v are ignored here, so the drawable is blank and only its size is kept.
	 * JEI draws that region of the texture.
	 */
	@Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return createBlankDrawable(width, height); }

	@Override
	public IDrawable createBlankDrawable(final int width, final int height) {
		return new IDrawable() {
			@Override public int getWidth() { return width; }
			@Override public int getHeight() { return height; }
		};
	}

	@Override
	public void addRecipes(Collection<?> added, String uid) {
		for (Object recipe : added) {
			// Here, anything that is not itself a wrapper throws. JEI also takes plain recipe
			// objects and wraps them through a factory that a plug-in registered with
			// handleRecipes.
			if (!(recipe instanceof IRecipeWrapper)) throw new IllegalArgumentException("No recipe wrapper for " + recipe);
			add(recipe, (IRecipeWrapper) recipe, uid);
		}
	}

	@Override
	public void addRecipeCatalyst(Object catalyst, String... uids) {
		for (String uid : uids) {
			category(uid);
			if (!catalysts.containsKey(uid)) catalysts.put(uid, new ArrayList<Object>());
			catalysts.get(uid).add(catalyst);
		}
	}

	@Override
	public void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... uids) {
		for (String uid : uids) {
			category(uid);
			if (!clickAreas.containsKey(uid)) clickAreas.put(uid, new HashMap<Class<?>, Rectangle>());
			clickAreas.get(uid).put(guiClass, new Rectangle(x, y, width, height));
		}
	}

	@Override public IRecipeTransferRegistry getRecipeTransferRegistry() { return this; }

	@Override
	public <C extends Container> void addRecipeTransferHandler(IRecipeTransferInfo<C> info) {
		category(info.getRecipeCategoryUid());
		transferHandlers.add(info);
	}

	@Override public IRecipeRegistry getRecipeRegistry() { return this; }

	@Override
	public IRecipeWrapper getRecipeWrapper(Object recipe, String uid) {
		IRecipeWrapper wrapper = wrappers.get(recipe);
		return wrapper != null && category(uid).contains(wrapper) ? wrapper : null;
	}

	@Override
	public void hideRecipe(IRecipeWrapper recipe, String uid) {
		if (!category(uid).contains(recipe)) throw new IllegalArgumentException("Recipe not in category " + uid);
		hidden.add(recipe);
	}

	@Override
	public void unhideRecipe(IRecipeWrapper recipe, String uid) {
		if (!category(uid).contains(recipe)) throw new IllegalArgumentException("Recipe not in category " + uid);
		hidden.remove(recipe);
	}

	/** A recipe's ingredients as its wrapper sets them. */
	public static final class Ingredients implements IIngredients {
		private final Map<IIngredientType<?>, List<?>> inputs = new HashMap<IIngredientType<?>, List<?>>();
		private final Map<IIngredientType<?>, List<?>> outputs = new HashMap<IIngredientType<?>, List<?>>();

		@Override public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) { inputs.put(type, lists); }
		@Override public <T> void setOutput(IIngredientType<T> type, T output) { setOutputs(type, Collections.singletonList(output)); }

		@Override
		public <T> void setOutputs(IIngredientType<T> type, List<T> list) {
			List<List<T>> lists = new ArrayList<List<T>>();
			for (T output : list) lists.add(Collections.singletonList(output));
			outputs.put(type, lists);
		}

		@SuppressWarnings("unchecked")
		@Override public <T> List<List<T>> getInputs(IIngredientType<T> type) { return inputs.containsKey(type) ? (List<List<T>>) inputs.get(type) : Collections.<List<T>>emptyList(); }

		@SuppressWarnings("unchecked")
		@Override public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return outputs.containsKey(type) ? (List<List<T>>) outputs.get(type) : Collections.<List<T>>emptyList(); }
	}
}
