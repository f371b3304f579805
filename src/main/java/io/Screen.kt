/*
 * Describes a tracked screen by its name, its group and a map of text properties, with equality
 * over all three. When a key is repeated, toMap keeps the last value, so "a" to "1" then "a" to
 * "2" gives {a=2}.
 */
package io

open class Screen(
    val screenName: String,
    val screenGroup: ScreenGroup,
    vararg properties: Pair<String, String?>
) {
    // Properties whose value is null are left out.
    val properties = properties
        .mapNotNull { (key, value) ->
            value?.let { key to it }
        }
        .toMap()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Screen) return false
        if (screenName != other.screenName) return false
        if (screenGroup != other.screenGroup) return false
        if (properties != other.properties) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal screens hash alike.
     */
    override fun hashCode(): Int {
        var result = screenName.hashCode()
        result = 31 * result + screenGroup.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}
