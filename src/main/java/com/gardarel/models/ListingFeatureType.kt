/*
 * Holds one listing feature as decoded from JSON, with indoor and outdoor flags and optional lists
 * of allowed or excluded listing types, and compares features by paramValue alone.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingFeatureType(
    @Json(name = "name") val paramValue: String,
    @Json(name = "label") val label: String,
    @Json(name = "icon_url") val iconUrl: String,
    @Json(name = "indoor_only") val indoorOnly: Boolean,
    @Json(name = "explanation") val explanation: String,
    @Json(name = "outdoor_only") val outdoorOnly: Boolean,
    @Json(name = "permitted_listing_types") val permittedListingTypes: List<String>? = null,
    @Json(name = "forbidden_listing_types") val forbiddenListingTypes: List<String>? = null,
) {
    // Features are considered equal when their paramValue matches.
    override fun equals(other: Any?): Boolean {
        if (other is ListingFeatureType) {
            return other.paramValue == this.paramValue
        }
        return false
    }

    /**
     * Hashes only paramValue to stay consistent with equals, so a set or map keeps one feature per
     * name even when labels differ.
     */
    override fun hashCode(): Int {
        return paramValue.hashCode()
    }
}
