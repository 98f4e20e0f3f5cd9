/* Stand-in for the game's client I18n: formats with the en_us.lang files on the classpath, read by the server-side I18n. */
package net.minecraft.client.resources;

public final class I18n {
	private I18n() {}

	public static String func_135052_a(String key, Object... args) { return net.minecraft.util.text.translation.I18n.func_74837_a(key, args); }
}
