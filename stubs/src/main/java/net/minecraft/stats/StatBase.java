/* Stand-in for the game's StatBase: a named statistic. */
package net.minecraft.stats;

public class StatBase {
	public final String field_75975_e;

	public StatBase(String id) {
		field_75975_e = id;
	}
}
