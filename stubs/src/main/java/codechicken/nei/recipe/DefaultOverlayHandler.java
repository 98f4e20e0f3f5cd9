/* Stand-in for NEI's DefaultOverlayHandler: moves a recipe's ingredients into a screen's slots, found at an offset from the recipe's; moving is followed, not run, here. */
package codechicken.nei.recipe;

public class DefaultOverlayHandler {
	public final int offsetx, offsety;

	public DefaultOverlayHandler(int offsetx, int offsety) {
		this.offsetx = offsetx;
		this.offsety = offsety;
	}
}
