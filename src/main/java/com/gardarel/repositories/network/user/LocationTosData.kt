/*
 * Holds the two nullable terms-of-service strings read from the tos_link and tos_conflict_doc JSON
 * keys.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationTosData(
    @Json(name = "tos_link") val tosLink: String?,
    @Json(name = "tos_conflict_doc") val tosConflictDoc: String?
)
