/*
 * A grilling tile built with the flag true, with nothing added.
 */
package vectorwing.farmersdelight.legacy;

public final class StoveTile extends GrillingTile {
    public StoveTile() {
        super(true);
    }
}
