/*
 * Builds a one-entry map from a key and a value by wrapping them in a Kotlin Pair.
 */
package app.analytics4;

import java.util.Map;

import kotlin.Pair;

import maps.Maps;

public final class MapFactory {
    public static Map singletonMap(String str, String str2) {
        return Maps.mapOf(new Pair(str, str2));
    }
}
