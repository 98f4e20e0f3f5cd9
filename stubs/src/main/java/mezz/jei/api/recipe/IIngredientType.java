/* Stand-in for JEI's IIngredientType: a kind of ingredient, used as a key. */
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
}
