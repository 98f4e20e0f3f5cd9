/*
 * Holds the version string as a constant; the class cannot be instantiated.
 */
package vectorwing.farmersdelight.legacy;

/** Addon version identifier. */
public final class BuildVersion {
    public static final String VERSION = "1.0.2";
    private BuildVersion() { }
}
