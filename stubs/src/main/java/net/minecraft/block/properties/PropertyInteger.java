/* Stand-in for the game's PropertyInteger: an integer property over a closed range. */
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
	protected PropertyInteger(String name, List<Integer> values) {
		super(name, Integer.class, values);
	}

	public static PropertyInteger func_177719_a(String name, int min, int max) {
		if (min < 0 || max <= min) throw new IllegalArgumentException("Invalid range for " + name);
		List<Integer> values = new ArrayList<Integer>();
		for (int i = min; i <= max; i++) values.add(i);
		return new PropertyInteger(name, values);
	}
}
