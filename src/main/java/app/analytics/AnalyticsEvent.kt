/*
 * Holds an event's category, noun and optional property pairs, and builds its full name as
 * category name, a space, then the noun.
 */
package app.analytics

open class AnalyticsEvent(
    val category: AnalyticsCategory,
    val eventNoun: String,
    vararg eventProperties: Pair<String, String?>
) {
    val categoryName: String by lazy { category.name }

    val eventLabel: String by lazy { eventNoun }

    val fullName by lazy { "$categoryName $eventLabel" }

    /**
     * When two pairs share a key, the later pair's value is kept; null values stay in the map.
     */
    open val properties: Map<String, String?> = when (eventProperties.size) {
        0 -> emptyMap()
        1 -> mapOf(eventProperties[0])
        else -> mapOf(*eventProperties)
    }
}
