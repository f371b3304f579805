package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON "url" maps to photoUrl. Both URLs are nullable, so either may be absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RichMessagePhoto(
    @Json(name = "url")
    val photoUrl: String?,
    @Json(name = "uncompressed_url")
    val uncompressedUrl: String?
)
