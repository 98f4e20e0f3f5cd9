/* Stand-in for the game's NonNullList: a list that refuses null elements, growable or of fixed size. */
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E fill;

	protected NonNullList(List<E> delegate, E fill) {
		this.delegate = delegate;
		this.fill = fill;
	}

	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<E>(new ArrayList<E>(), null); }

	/**
	 * The game rejects a null fill value, but this stub accepts it and fills the list with nulls.
	 */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Object[] values = new Object[size];
		Arrays.fill(values, fill);
		return new NonNullList<E>(Arrays.asList((E[]) values), fill);
	}

	@Override public E get(int index) { return delegate.get(index); }
	@Override public E set(int index, E value) { if (value == null) throw new NullPointerException(); return delegate.set(index, value); }
	@Override public void add(int index, E value) { if (value == null) throw new NullPointerException(); delegate.add(index, value); }
	@Override public E remove(int index) { return delegate.remove(index); }
	@Override public int size() { return delegate.size(); }
	@Override public void clear() { if (fill == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, fill); }
}
