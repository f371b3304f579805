/*
 * Response carrying a success flag, an upload URL read from the url key, and a read URL.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedMessagePhotoUploadUrlResponse(
  val success: Boolean,
  @Json(name = "url")
  val uploadUrl: String,
  @Json(name = "read_url")
  val readUrl: String
)
