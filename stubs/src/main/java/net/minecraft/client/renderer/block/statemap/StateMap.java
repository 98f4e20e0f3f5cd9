/* Stand-in for the game's StateMap: maps a block's states to models, leaving out the properties it ignores. */
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.properties.IProperty;

public class StateMap {
	private final List<IProperty<?>> ignored;

	private StateMap(List<IProperty<?>> ignored) {
		this.ignored = ignored;
	}

	public static class Builder {
		private final List<IProperty<?>> ignored = new ArrayList<IProperty<?>>();

		public Builder func_178442_a(IProperty<?>... properties) {
			ignored.addAll(Arrays.asList(properties));
			return this;
		}

		public StateMap func_178441_a() { return new StateMap(ignored); }
	}
}
