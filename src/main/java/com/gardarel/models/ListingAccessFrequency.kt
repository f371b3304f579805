/*
 * Fixed set of access-frequency choices, each pairing a request parameter value with a display
 * label; only Infrequent shows a different label, Access Infrequent.
 */
package com.gardarel.models

sealed class ListingAccessFrequency(
    val paramValue: String,
    val displayString: String
) {
    object Daily : ListingAccessFrequency("Daily", "Daily")
    object Weekly : ListingAccessFrequency("Weekly", "Weekly")
    object Monthly : ListingAccessFrequency("Monthly", "Monthly")
    object Infrequent : ListingAccessFrequency("Infrequent", "Access Infrequent")

    companion object {
        fun parse(paramValue: String): ListingAccessFrequency? {
            // Reflection lists every sealed object, filterIsInstance drops null instances, and the
            // match is exact and case-sensitive, so "daily" returns null.
            return ListingAccessFrequency::class.sealedSubclasses.map { it.objectInstance }.filterIsInstance<ListingAccessFrequency>().find { it.paramValue == paramValue }
        }
    }
}
