/* Stand-in for the game's AdvancementManager: advancements read from assets/<namespace>/advancements/<path>.json on the classpath. */
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> loaded = new HashMap<ResourceLocation, Advancement>();

	public synchronized Advancement func_192778_a(ResourceLocation id) {
		if (loaded.containsKey(id)) return loaded.get(id);
		Advancement advancement = null;
		// This loads on first lookup and caches a missing file as null. Only criterion names are
		// kept, where the game also reads parent, display and rewards.
		try (InputStream stream = AdvancementManager.class.getResourceAsStream("/assets/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json")) {
			if (stream != null) {
				JsonObject json = new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
				LinkedHashSet<String> criteria = new LinkedHashSet<String>();
				for (Map.Entry<String, ?> entry : json.getAsJsonObject("criteria").entrySet()) criteria.add(entry.getKey());
				advancement = new Advancement(id, criteria);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read advancement " + id, e);
		}
		loaded.put(id, advancement);
		return advancement;
	}
}
