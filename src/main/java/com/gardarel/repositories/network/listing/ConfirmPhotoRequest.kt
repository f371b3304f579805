/*
 * Request body whose single flag, confirmed, defaults to true when omitted.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPhotoRequest(
    @Json(name = "confirmed")
    val confirmed: Boolean = true,
)
