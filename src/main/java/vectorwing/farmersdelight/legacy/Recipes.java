/*
 * Registers crafting recipes. A fixed shaped cutting board recipe goes first. Then every entry of
 * a bundled JSON array is parsed by Gson into a FoundationRecipe. Each entry is stored in REGISTRY
 * under its id and turned into a game recipe: a ShapedOreRecipe when it has a pattern, otherwise a
 * NativeShapeless. That recipe is then registered under the same id.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

import vectorwing.farmersdelight.legacy.api.FoundationRecipe;
import vectorwing.farmersdelight.legacy.api.RecipeRegistry;

/** Registers the cutting board recipe and the recipes read from foundation_recipes.json. */
public final class Recipes {
    public static final RecipeRegistry<FoundationRecipe> REGISTRY = new RecipeRegistry<>();

    public static void register() {
        // The shape is two rows, each a '/' column next to two '#' cells. '/' is a vanilla item,
        // and '#' accepts any stack listed under the plankWood ore name.
        GameRegistry.findRegistry(IRecipe.class).register(new ShapedOreRecipe(
            new ResourceLocation("farmersdelight", "cutting_board"),
            new ItemStack(Content.cuttingBoard),
            "/##", "/##", '/', Items.field_151055_y, '#', "plankWood").setRegistryName("farmersdelight",
            "cutting_board"));
        FoundationRecipe[] recipes;
        try (InputStreamReader reader = new InputStreamReader(Recipes.class.getResourceAsStream(
            "/farmersdelight/foundation_recipes.json"), StandardCharsets.UTF_8)) {
            recipes = new Gson().fromJson(reader, FoundationRecipe[].class);
        } catch (IOException error) {
            // A read failure turns into an unchecked exception, which stops recipe registration.
            throw new IllegalStateException("Cannot read recipes", error);
        }
        for (FoundationRecipe recipe : recipes) {
            // Every entry, shaped or not, goes into REGISTRY before its game recipe is built.
            REGISTRY.register(recipe.id, recipe);
            IRecipe generated;
            if (recipe.pattern != null) {
                // If inputs[0] starts with #, it becomes an Ingredient of all its candidates.
                // Otherwise only its first candidate stack is used, so that spec must yield at
                // least one candidate.
                Object material = recipe.inputs[0].startsWith("#") ? Ingredient.func_193369_a(
                    Ingredients.candidates(recipe.inputs[0]).toArray(new ItemStack[0])) :
                    Ingredients.candidates(recipe.inputs[0]).get(0);
                // Only pattern rows 0 and 1 are used, with 'm' bound to inputs[0] and 's' to the
                // first candidate of inputs[1]. Any further inputs or rows are not read here.
                generated = new ShapedOreRecipe(new ResourceLocation("farmersdelight", "foundation"),
                    new ItemStack(Content.item(recipe.output), recipe.count),
                    recipe.pattern[0], recipe.pattern[1], 'm', material,
                    's', Ingredients.candidates(recipe.inputs[1]).get(0));
            } else {
                generated = new NativeShapeless(recipe);
            }
            // The registry name is parsed from the id, so an id without a namespace falls into the
            // minecraft namespace.
            generated.setRegistryName(new ResourceLocation(recipe.id));
            GameRegistry.findRegistry(IRecipe.class).register(generated);
        }
    }
}
