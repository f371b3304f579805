/*
 * Listing states, each paired with its exact wire text.
 */
package com.gardarel.models

enum class ListingStatus(val value: String) {
    Published("Published"),
    Archived("Archived"),
    Draft("Draft"),
    None("NONE"),
}
