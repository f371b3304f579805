/*
 * Holds the parsed JSON object whose "notification" key carries an optional
 * StripeUpdateRequirement.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeUpdateRequirementResponse(
    @Json(name = "notification")
    val requirement: StripeUpdateRequirement?
)
