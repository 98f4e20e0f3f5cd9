/* Stand-in for the game's PropertyHelper: a property over a fixed list of values, equal to another of the same name and values. */
package net.minecraft.block.properties;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final String name;
	private final Class<T> type;
	protected final List<T> values;

	protected PropertyHelper(String name, Class<T> type, Collection<T> values) {
		this.name = name;
		this.type = type;
		this.values = Collections.unmodifiableList(new ArrayList<T>(values));
	}

	@Override public String func_177701_a() { return name; }
	@Override public Collection<T> func_177700_c() { return values; }
	@Override public Class<T> func_177699_b() { return type; }
	@Override public String func_177702_a(T value) { return value.toString(); }

	@Override
	public Optional<T> func_185929_b(String value) {
		for (T candidate : values) if (func_177702_a(candidate).equals(value)) return Optional.of(candidate);
		return Optional.absent();
	}

	/**
	 * The game's PropertyHelper compares the value class and name, and hashes the same way; this
	 * stub compares the name and the list of allowed values instead.
	 */
	@Override public boolean equals(Object other) { return other instanceof PropertyHelper && name.equals(((PropertyHelper<?>) other).name) && values.equals(((PropertyHelper<?>) other).values); }
	@Override public int hashCode() { return 31 * name.hashCode() + values.hashCode(); }
	/**
	 * The game's toString also lists the value class and allowed values; this stub gives only the
	 * name.
	 */
	@Override public String toString() { return name; }
}
