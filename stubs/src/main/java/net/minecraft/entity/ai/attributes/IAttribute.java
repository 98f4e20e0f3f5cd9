/* Stand-in for the game's IAttribute: a named attribute (kept as a class here, as the mod only reads its name). */
package net.minecraft.entity.ai.attributes;

public class IAttribute {
	private final String name;

	public IAttribute(String name) {
		this.name = name;
	}

	public String func_111108_a() { return name; }
}
