/*
 * Shared constants: an integer range and a fallback Location, both built once when the class
 * loads.
 */
package animation;

import android.location.Location;

import kotlin.ranges.IntRange;

public final class Locations {
    /**
     * Kotlin IntRange is inclusive, so both 0 and 1000 are in range.
     */
    public static final IntRange range = new IntRange(0, 1000);
    public static final Location defaultLocation;

    static {
        Location location = new Location("");
        location.setLatitude(40.391354d);
        location.setLongitude(-111.850878d);
        defaultLocation = location;
    }
}
