/*
 * Registry of named ingredients. Each entry collects exact stacks, ore names and aliases to other
 * entries. The `Stacks` strategy supplies equality, copying and ore lookup. `freeze()` resolves
 * every entry once, which rejects unknown or cyclic aliases, and then blocks further edits.
 * `candidates` resolves recursively into a list without duplicates.
 */
package vectorwing.farmersdelight.legacy.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IngredientRegistry<S> {
	public interface Stacks<S> {
		boolean same(S a, S b);
		S copy(S stack);
		List<S> ore(String name);
	}
	private static final class Entry<S> {
		final List<S> exact = new ArrayList<S>();
		final List<String> ores = new ArrayList<String>();
		final List<String> aliases = new ArrayList<String>();
	}
	private final Stacks<S> stacks;
	/**
	 * Insertion order fixes the order in which `freeze` checks entries.
	 */
	private final Map<String, Entry<S>> entries = new LinkedHashMap<String, Entry<S>>();
	private boolean frozen;
	public IngredientRegistry(Stacks<S> stacks) {
		this.stacks = stacks;
	}
	private Entry<S> edit(String name) {
		// All mutators go through here, so all of them throw once frozen. Alias targets may be
		// undefined until `freeze` or lookup resolves them.
		if (frozen) throw new IllegalStateException("Ingredient registry is frozen");
		if (!entries.containsKey(name)) entries.put(name, new Entry<S>());
		return entries.get(name);
	}
	public void define(String name) { edit(name); }
	public boolean contains(String name) { return entries.containsKey(name); }
	public void add(String name, S stack) { edit(name).exact.add(stacks.copy(stack)); }
	public void ore(String name, String ore) { edit(name).ores.add(ore); }
	public void alias(String name, String member) { edit(name).aliases.add(member); }
	public void freeze() {
		// The collected lists are thrown away; the pass only surfaces errors. If it throws,
		// `frozen` stays false.
		for (String name : entries.keySet()) collect(name, new HashSet<String>(), new ArrayList<S>());
		frozen = true;
	}
	private void collect(String name, Set<String> path, List<S> result) {
		Entry<S> entry = entries.get(name);
		if (entry == null) throw new IllegalArgumentException("Unknown ingredient alias: " + name);
		// `path` holds only the current recursion chain and is popped on exit. Shared targets such
		// as A→B→D with A→C→D are allowed, but A→B→A throws.
		if (!path.add(name)) throw new IllegalArgumentException("Cyclic ingredient alias: " + name);
		for (S stack : entry.exact) append(result, stack);
		for (String ore : entry.ores) for (S stack : stacks.ore(ore)) append(result, stack);
		for (String alias : entry.aliases) collect(alias, path, result);
		path.remove(name);
	}
	private void append(List<S> result, S stack) {
		// Linear de-duplication by `same`: the first occurrence keeps its place, and stacks are
		// copied when added.
		for (S existing : result) if (stacks.same(existing, stack)) return;
		result.add(stacks.copy(stack));
	}
	public List<S> candidates(String name) {
		List<S> result = new ArrayList<S>();
		collect(name, new HashSet<String>(), result);
		// Results are rebuilt on every call, so ore lists are queried fresh and `matches` pays for
		// a full resolution each time. An unknown name throws.
		return Collections.unmodifiableList(result);
	}
	public boolean matches(String name, S actual) {
		for (S candidate : candidates(name)) if (stacks.same(candidate, actual)) return true;
		return false;
	}
}
