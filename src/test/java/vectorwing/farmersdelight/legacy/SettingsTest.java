/*
 * Loads settings from a missing file so that the defaults are written, checks them, edits the text
 * and loads it again. The finally block loads a fresh file so later tests in the same JVM see
 * defaults again.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
	@TempDir
	File dir;

	@Test
	void writesDefaultsThenReadsChangesBack() throws Exception {
		File file = new File(dir, "farmersdelight.cfg");
		Settings.load(file);
		String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("B:cabbages=true") && written.contains("D:growthBoost=0.2") && written.contains("minecraft:rabbit_stew"), written);
		assertEquals(10, (int) Settings.wildRarity.get("cabbages"));
		assertEquals(8, (int) Settings.wildRarity.get("onions"));

		// Edits made: cabbages switched off, growth boost 5, onion rarity 3, and an extra soup id
		// on its own line after rabbit stew.
		String changed = written.replace("B:cabbages=true", "B:cabbages=false").replace("D:growthBoost=0.2", "D:growthBoost=5")
			.replace("I:onionsRarity=8", "I:onionsRarity=3").replace("minecraft:rabbit_stew", "minecraft:rabbit_stew\n        example:soup");
		Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
		// The timestamp is set to 1000 so the last assertion can show the second load left the
		// file unwritten.
		file.setLastModified(1000L);
		try {
			Settings.load(file);
			// A disabled crop reads back as rarity 0. A growth boost of 5 comes back as 1.0, so
			// the value is held at 1.0.
			assertEquals(0, (int) Settings.wildRarity.get("cabbages"));
			assertEquals(3, (int) Settings.wildRarity.get("onions"));
			assertEquals(1.0, Settings.richSoilBoost, 1e-6);
			assertTrue(Settings.soupItems.contains("example:soup"));
			assertEquals(1000L, file.lastModified(), "an unchanged file is not rewritten");
		} finally {
			Settings.load(new File(dir, "defaults.cfg"));
		}
	}
}
