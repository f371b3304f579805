/*
 * Envelope that wraps an impression body under "event_body" together with "platform" and
 * "event_name"; platform uses its property name as its JSON key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingImpressionsEvent(
    @Json(name = "event_body") val eventBody: ListingImpressionEventBody,
    val platform: String,
    @Json(name = "event_name") val eventName: String
)
