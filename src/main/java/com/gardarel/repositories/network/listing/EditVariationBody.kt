/*
 * Holds the request body for editing several variations at once: the user, the variation ids, the
 * target statuses, the changes and two optional archive reasons.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditVariationBody(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "variation_ids") val variationIds: List<Int>,
    @Json(name = "statuses") val targetStatuses: List<String>,
    val updates: EditVariationUpdate,
    @Json(name = "archive_reason") val deactivationReason: String?,
    @Json(name = "archive_other_reason") val deactivationOtherReason: String?
)
