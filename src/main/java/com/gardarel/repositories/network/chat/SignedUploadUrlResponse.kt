/*
 * Holds the signed-URL reply: a success flag, the URL to upload to, and a URL to read the result
 * from.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedUploadUrlResponse(
    val success: Boolean,
    @Json(name = "url") val uploadUrl: String,
    @Json(name = "read_url") val readUrl: String
)
