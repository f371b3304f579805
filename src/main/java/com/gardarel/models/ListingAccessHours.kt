/*
 * Fixed set of access-hour choices, each pairing a request parameter value with a display label;
 * parse returns the match or null.
 */
package com.gardarel.models

sealed class ListingAccessHours(
    val paramValue: String,
    val displayString: String
) {
    object DaytimeHours : ListingAccessHours("Daytime hours", "Daytime hours")
    object EveningHours : ListingAccessHours("Evening hours", "Evening hours")
    object TwentyFourBySeven : ListingAccessHours("24/7", "24/7")

    companion object {
        fun parse(paramValue: String): ListingAccessHours? {
            // The match is exact, so "24/7" finds TwentyFourBySeven but "24x7" yields null.
            return ListingAccessHours::class.sealedSubclasses.map { it.objectInstance }.filterIsInstance<ListingAccessHours>().find { it.paramValue == paramValue }
        }
    }
}
