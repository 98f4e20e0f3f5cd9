/*
 * Stand-in for Forge's Configuration: holds only what the mod calls. Reads and writes a .cfg file of
 * categories ("name {" ... "}") holding typed keys ("B:key=value", "I:", "D:", and "S:key <" lists
 * closed by ">"), each preceded by its comment. A key missing from the file gets its default and marks
 * the configuration changed; numbers are held within their bounds.
 */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, String[]>> values = new LinkedHashMap<>();
	private final Map<String, String> comments = new LinkedHashMap<>();
	private boolean changed;

	/**
	 * Forge's constructor loads the file itself; this one reads nothing, so load() must come
	 * before the getters, since load() clears the values they stored.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		values.clear();
		if (!file.exists()) {
			changed = true;
			return;
		}
		try {
			Map<String, String[]> category = null;
			String listKey = null;
			List<String> list = null;
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String line = raw.trim();
				if (list != null) {
					if (line.equals(">")) {
						category.put(listKey, list.toArray(new String[0]));
						list = null;
					} else if (!line.isEmpty()) list.add(line);
				} else if (line.isEmpty() || line.startsWith("#")) {
					continue;
				} else if (line.endsWith("{")) {
					category = values.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new LinkedHashMap<>());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.endsWith("<")) {
					listKey = line.substring(0, line.length() - 1).trim();
					list = new ArrayList<>();
				} else if (category != null && line.indexOf('=') > 2) {
					category.put(line.substring(0, line.indexOf('=')), new String[]{line.substring(line.indexOf('=') + 1)});
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read configuration " + file, e);
		}
	}

	private String[] get(String name, String category, String type, String[] defaults, String comment) {
		comments.put(category + "." + type + name, comment);
		Map<String, String[]> keys = values.computeIfAbsent(category, k -> new LinkedHashMap<>());
		if (!keys.containsKey(type + name)) {
			keys.put(type + name, defaults);
			changed = true;
		}
		return keys.get(type + name);
	}

	/**
	 * Forge appends " [default: value]" to a boolean's comment; this stub keeps the comment as
	 * given.
	 */
	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		return Boolean.parseBoolean(get(name, category, "B:", new String[]{String.valueOf(defaultValue)}, comment)[0].trim());
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String value = get(name, category, "I:", new String[]{String.valueOf(defaultValue)}, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]")[0];
		try {
			return Math.max(minValue, Math.min(maxValue, Integer.parseInt(value.trim())));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		String value = get(name, category, "D:", new String[]{String.valueOf(defaultValue)}, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]")[0];
		try {
			return Math.max(minValue, Math.min(maxValue, Float.parseFloat(value.trim())));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		return get(name, category, "S:", defaultValues.clone(), comment + " [default: " + Arrays.toString(defaultValues) + "]").clone();
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n");
		for (Map.Entry<String, Map<String, String[]>> category : values.entrySet()) {
			out.append('\n').append(category.getKey()).append(" {\n");
			for (Map.Entry<String, String[]> key : category.getValue().entrySet()) {
				String comment = comments.get(category.getKey() + "." + key.getKey());
				if (comment != null) out.append("    # ").append(comment).append('\n');
				if (key.getKey().startsWith("S:")) {
					out.append("    ").append(key.getKey()).append(" <\n");
					for (String value : key.getValue()) out.append("        ").append(value).append('\n');
					out.append("     >\n\n");
				} else out.append("    ").append(key.getKey()).append('=').append(key.getValue()[0]).append("\n\n");
			}
			out.append("}\n");
		}
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write configuration " + file, e);
		}
		changed = false;
	}
}
