/*
 * Names a screen, its group and its string properties, and treats two screens as equal only when
 * all three match.
 */
package com.gardarel.logger.screens

open class Screen(
    val screenName: String,
    val screenGroup: ScreenGroup,
    vararg properties: Pair<String, String?>
) {
    /**
     * Null values are dropped, so ("a" to null, "b" to "1") gives {b=1}. The map is mutable and is
     * used in equals and hashCode, so changing it changes the screen's hash.
     */
    var properties: MutableMap<String, String> = properties.mapNotNull {
        it.second?.let { property -> it.first to property }
    }.toMap().toMutableMap()

    override fun equals(other: Any?): Boolean {
        if(other is Screen) {
            return screenName == other.screenName &&
                    screenGroup == other.screenGroup &&
                    properties == other.properties
        }
        return false
    }

    override fun hashCode(): Int {
        var result = screenName.hashCode()
        result = result * 31 + screenGroup.hashCode()
        result = result * 31 + properties.hashCode()
        return result
    }
}
