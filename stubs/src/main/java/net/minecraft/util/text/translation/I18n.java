/* Stand-in for the game's server-side I18n: translates keys with the en_us.lang files found on the classpath. */
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public final class I18n {
	private static Map<String, String> entries;

	private I18n() {}

	private static synchronized Map<String, String> entries() {
		if (entries != null) return entries;
		entries = new HashMap<String, String>();
		try {
			for (String namespace : new String[]{"minecraft", "farmersdelight"}) {
				Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.lang");
				while (files.hasMoreElements()) {
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
						for (String line; (line = reader.readLine()) != null; ) {
							int equals = line.indexOf('=');
							// Lines are kept as written, whereas the game rewrites %d and %f
							// placeholders to %s, so number arguments can format differently here.
							if (!line.startsWith("#") && equals > 0) entries.put(line.substring(0, equals), line.substring(equals + 1));
						}
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read language files", e);
		}
		return entries;
	}

	public static String func_74838_a(String key) { return func_74837_a(key); }

	public static String func_74837_a(String key, Object... args) {
		String format = entries().get(key);
		if (format == null) return key;
		try {
			return String.format(format, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + format;
		}
	}
}
