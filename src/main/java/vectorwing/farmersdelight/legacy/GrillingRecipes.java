/*
 * Builds the list of campfire-style cooking recipes and sends furnace-style data recipes to the
 * vanilla furnace. register first adds eight vanilla raw-to-cooked pairs at 600 ticks. It then
 * walks every source recipe: campfire ones are kept in ALL, while smelting, smoking and blasting
 * ones become furnace entries. Data recipes whose ingredient or result cannot be resolved are
 * recorded in DEFERRED with a reason.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.fml.common.registry.GameRegistry;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

/** Live Stove, campfire, furnace, smoker, and blast furnace recipes. */
public final class GrillingRecipes
{
	public static final class Recipe
	{
		public final String id;
		public final List<ItemStack> inputs;
		public final ItemStack output;
		/** Cooking time in ticks. */
		public final int time;
		
		Recipe(String id, List<ItemStack> inputs, ItemStack output, int time)
		{
			// Time must lie between 1 and 32767 ticks; a data recipe with a cookingtime outside
			// that range makes register throw.
			if (time <= 0 || time > Short.MAX_VALUE)
			{
				throw new IllegalArgumentException("Invalid grilling time: " + id);
			}
			this.id = id;
			this.inputs = inputs;
			this.output = output;
			this.time = time;
		}
	}
	
	public static final List<Recipe> ALL = new ArrayList<Recipe>();
	/**
	 * Keyed by recipe id and holding the reason, in insertion order; a repeated id replaces the
	 * earlier entry.
	 */
	public static final Map<String, String> DEFERRED = new LinkedHashMap<String, String>();
	
	public static void register()
	{
		String[][] vanilla = {{"beef", "cooked_beef"}, {"chicken", "cooked_chicken"}, {"porkchop", "cooked_porkchop"},
				{"cod", "cooked_cod"}, {"salmon", "cooked_salmon"}, {"mutton", "cooked_mutton"},
				{"rabbit", "cooked_rabbit"}, {"potato", "baked_potato"}};
		for (String[] food : vanilla)
		{
			ItemStack input = Stacks.resolve("minecraft:" + food[0]), output = Stacks.resolve("minecraft:" + food[1]);
			// Vanilla pairs whose items don't resolve are skipped silently rather than deferred.
			if (!Stacks.empty(input) && !Stacks.empty(output))
			{
				ALL.add(new Recipe("minecraft:" + food[1] + "_from_campfire_cooking", Collections.singletonList(input), output, 600));
			}
		}
		for (Map.Entry<String, JsonObject> entry : SourceRecipes.all().entrySet())
		{
			JsonObject json = entry.getValue();
			String type = json.get("type").getAsString();
			if (!type.equals("minecraft:campfire_cooking") && !type.equals("minecraft:smelting") &&
			    !type.equals("minecraft:smoking") && !type.equals("minecraft:blasting"))
			{
				continue;
			}
			List<ItemStack> inputs = Stacks.candidates(json.get("ingredient"));
			ItemStack output = Stacks.resolve(json.get("result").getAsString());
			if (inputs.isEmpty() || Stacks.empty(output))
			{
				DEFERRED.put(entry.getKey(), "Unavailable cooking ingredient or output");
				continue;
			}
			if (type.equals("minecraft:campfire_cooking"))
			{
				ALL.add(new Recipe(entry.getKey(), inputs, output, json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 600));
			}
			else
			{
				// Non-campfire recipes go to the vanilla furnace unless an input already has a result there.
				for (ItemStack input : inputs)
				{
					// The copy keeps the resolved candidate stacks unchanged. Damageable inputs
					// get the wildcard damage value, so the furnace entry matches the item at any
					// wear.
					input = input.func_77946_l();
					if (input.func_77984_f())
					{
						input.func_77964_b(Short.MAX_VALUE);
					}
					ItemStack existing = FurnaceRecipes.func_77602_a().func_151395_a(input);
					// An input that the furnace already accepts keeps its existing result.
					if (Stacks.empty(existing))
					{
						GameRegistry.addSmelting(input, output.func_77946_l(), json.has("experience") ? json.get("experience").getAsFloat() : 0F);
					}
				}
			}
		}
	}
	
	public static Recipe find(ItemStack input)
	{
		// Returns the first match in list order, so the built-in pairs win over data recipes for
		// the same input; returns null when nothing matches.
		for (Recipe recipe : ALL)
		{
			if (Stacks.matches(recipe.inputs, input))
			{
				return recipe;
			}
		}
		return null;
	}
	
	public static int skilletTime(int original, int fireAspect)
	{
		// Whole seconds of the original time are scaled by 0.2 minus 0.05 per Fire Aspect level (a
		// negative level counts as 0), truncated, turned back into ticks, and kept at least 60.
		// For 600 ticks: level 0 gives 30 * 0.2 = 6 seconds = 120 ticks, level 1 gives 4.5,
		// truncated to 4, = 80, and level 4 or more gives 0, raised to 60.
		return Math.max(60, (int)((original / 20) * (0.2F - Math.max(0, fireAspect) * 0.05F)) * 20);
	}
	
	private GrillingRecipes()
	{
	}
	
}
