/*
 * Looks up a String key in a raw Map and returns null when it is absent.
 */
package app.earnings;

import java.util.Map;

public final class MapUtils
{
    /**
     * A key mapped to null also gives null, so callers cannot tell it from a missing key.
     */
    public static final Object getOrNull(final Map map, final String s) {
        return map.getOrDefault(s, null);
    }
}
