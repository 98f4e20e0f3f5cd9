/*
 * Lets callers pass the key before the category, unlike the Forge Configuration it extends, and
 * clamps numeric reads into a range they supply. Each getter looks up the property by category,
 * key, default and comment, then converts its value.
 */
package vectorwing.farmersdelight.legacy;

import java.io.File;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public final class LegacyConfiguration extends Configuration {
    public LegacyConfiguration(final File file) {
        super(file);
    }

    public boolean getBoolean(final String key, final String category, final boolean defaultValue, final String comment) {
        return this.get(category, key, defaultValue, comment).getBoolean(defaultValue);
    }

    public int getInt(final String key, final String category, final int defaultValue, final int minValue, final int maxValue, final String comment) {
        final Property property = this.get(category, key, defaultValue, comment);
        // The value is capped at maxValue and then raised to minValue: with range 1..10, a stored
        // 25 gives min(10, 25) = 10, then max(1, 10) = 10, and a stored -3 gives 1.
        return Math.max(minValue, Math.min(maxValue, property.getInt(defaultValue)));
    }

    public float getFloat(final String key, final String category, final float defaultValue, final float minValue, final float maxValue, final String comment) {
        final Property property = this.get(category, key, defaultValue, comment);
        return Math.max(minValue, Math.min(maxValue, (float) property.getDouble(defaultValue)));
    }

    public String[] getStringList(final String key, final String category, final String[] defaultValue, final String comment) {
        return this.get(category, key, defaultValue, comment).getStringList();
    }
}
