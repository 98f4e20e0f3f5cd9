/*
 * Tests the api package's game-free rule classes, using String as the stack type through the
 * STRINGS adapter. It covers shapeless slot assignment, ingredient aliases and ore lookups, recipe
 * id checks, the 3x3 grid from a foundation recipe, fuel burn times and effect conditions. Both
 * registries accept changes until freeze(), which runs the checks and then rejects further writes.
 */
package vectorwing.farmersdelight.legacy.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ApiRulesTest {
	/**
	 * Stacks are strings that compare with equals and copy as themselves. Only cropOnion has ore
	 * entries: onion and wild_onion.
	 */
	private static final IngredientRegistry.Stacks<String> STRINGS = new IngredientRegistry.Stacks<String>() {
		public boolean same(String a, String b) { return a.equals(b); }
		public String copy(String stack) { return stack; }
		public List<String> ore(String name) { return name.equals("cropOnion") ? Arrays.asList("onion", "wild_onion") : Collections.<String>emptyList(); }
	};

	@Test
	void shapelessMatcherBacktracksToAOneToOneAssignment() {
		// Ingredient 0 accepts both slots, ingredient 1 only slot 0: the first guess must be undone.
		assertTrue(ShapelessMatcher.matches(2, 2, (ingredient, slot) -> ingredient == 0 || slot == 0));
		// Both ingredients fit only slot 0: no assignment uses each slot once.
		assertFalse(ShapelessMatcher.matches(2, 2, (ingredient, slot) -> slot == 0));
		// Two against three fails even though every pair fits.
		assertFalse(ShapelessMatcher.matches(2, 3, (ingredient, slot) -> true));
		// Ten of each is refused even though every pair fits.
		assertFalse(ShapelessMatcher.matches(10, 10, (ingredient, slot) -> true));
	}

	@Test
	void ingredientRegistryResolvesAliasesAndOresOnceAndFreezes() {
		IngredientRegistry<String> registry = new IngredientRegistry<>(STRINGS);
		registry.add("onions", "onion");
		registry.ore("onions", "cropOnion");
		registry.alias("vegetables", "onions");
		registry.add("vegetables", "cabbage");
		// Resolving vegetables goes through the alias to onions, which pulls in the direct onion
		// and the two ore entries of cropOnion. It must give exactly cabbage, onion and
		// wild_onion.
		assertEquals(Arrays.asList("cabbage", "onion", "wild_onion"), registry.candidates("vegetables"));
		assertTrue(registry.matches("vegetables", "wild_onion"));
		// Aliases only work in one direction: onions does not take on the cabbage that was added
		// to vegetables.
		assertFalse(registry.matches("onions", "cabbage"));
		registry.freeze();
		assertThrows(IllegalStateException.class, () -> registry.add("onions", "leek"));

		IngredientRegistry<String> cyclic = new IngredientRegistry<>(STRINGS);
		cyclic.alias("a", "b");
		cyclic.alias("b", "a");
		// The alias cycle is only refused at freeze time, not when the alias is added.
		assertThrows(IllegalArgumentException.class, cyclic::freeze);
		IngredientRegistry<String> dangling = new IngredientRegistry<>(STRINGS);
		dangling.alias("a", "missing");
		// An alias to a name with no entries is also refused at freeze time.
		assertThrows(IllegalArgumentException.class, dangling::freeze);
	}

	@Test
	void recipeRegistryChecksIdsDuplicatesAndFreeze() {
		RecipeRegistry<String> registry = new RecipeRegistry<>();
		registry.register("farmersdelight:cutting/cabbage", "r");
		// A repeated id, an id with upper case, an id without a namespace and a null recipe are
		// each refused with an IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> registry.register("farmersdelight:cutting/cabbage", "r"));
		assertThrows(IllegalArgumentException.class, () -> registry.register("Farmersdelight:Cabbage", "r"));
		assertThrows(IllegalArgumentException.class, () -> registry.register("cabbage", "r"));
		assertThrows(IllegalArgumentException.class, () -> registry.register("farmersdelight:x", null));
		registry.freeze();
		assertThrows(IllegalStateException.class, () -> registry.register("farmersdelight:other", "r"));
		// Only the first registration was kept.
		assertEquals(1, registry.entries().size());
	}

	@Test
	void foundationRecipeGrid() {
		FoundationRecipe shaped = new FoundationRecipe();
		// The grid index is row times three plus column. Here the m at row 0, column 2 becomes
		// slot 2, and the s at row 1, column 1 becomes slot 4.
		shaped.pattern = new String[]{"  m", " s "};
		shaped.inputs = new String[]{"minecraft:iron_ingot", "minecraft:stick"};
		assertArrayEquals(new String[]{null, null, "minecraft:iron_ingot", null, "minecraft:stick", null, null, null, null}, shaped.grid());
		FoundationRecipe shapeless = new FoundationRecipe();
		shapeless.inputs = new String[]{"a", "b"};
		// Without a pattern, the inputs fill the slots in order from slot 0.
		assertArrayEquals(new String[]{"a", "b", null, null, null, null, null, null, null}, shapeless.grid());
		shapeless.inputs = new String[10];
		// Ten inputs cannot fit in nine slots.
		assertThrows(IllegalArgumentException.class, shapeless::grid);
	}

	@Test
	void fuelRulesGiveTheModsBurnTimes() {
		// Mod items that do not burn give 0, while an id outside the mod and null give -1.
		assertEquals(400, FuelRules.ticks("farmersdelight:canvas"));
		assertEquals(300, FuelRules.ticks("farmersdelight:oak_pantry"));
		assertEquals(0, FuelRules.ticks("farmersdelight:crimson_pantry"));
		assertEquals(200, FuelRules.ticks("farmersdelight:rope"));
		assertEquals(100, FuelRules.ticks("farmersdelight:straw"));
		assertEquals(0, FuelRules.ticks("farmersdelight:cabbage"));
		assertEquals(-1, FuelRules.ticks("minecraft:stick"));
		assertEquals(-1, FuelRules.ticks(null));
	}

	@Test
	void effectRules() {
		assertTrue(EffectRules.comfort(false, true, 0F, true, 17, true));
		// Raising the fifth argument from 17 to 18 switches comfort off.
		assertFalse(EffectRules.comfort(false, true, 0F, true, 18, true), "natural regeneration heals a full player");
		assertTrue(EffectRules.comfort(false, true, 0F, false, 20, true));
		assertFalse(EffectRules.comfort(false, true, 1F, false, 0, true), "saturation heals first");
		assertFalse(EffectRules.comfort(true, false, 0F, false, 0, true));
		assertFalse(EffectRules.comfort(false, false, 0F, false, 0, false));
		// With the first two flags false, the case holds despite the 20.
		assertTrue(EffectRules.comfort(false, false, 5F, true, 20, true), "non-players need only be hurt");
		// The second value is subtracted from the first, so 0.3 minus 0.1 gives 0.2. A result
		// below zero becomes 0, but an input of -1 is returned unchanged.
		assertEquals(0.2F, EffectRules.activityExhaustion(0.3F, 0.1F), 1e-6);
		assertEquals(0F, EffectRules.activityExhaustion(0.05F, 0.1F), 1e-6);
		assertEquals(-1F, EffectRules.activityExhaustion(-1F, 0.1F), 1e-6);
	}
}
