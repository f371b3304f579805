/*
 * Holds the id, URL and confirmation flag of an uploaded photo for Moshi.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingPhotoUploadResult(
  val id: Int,
  val url: String,
  val uploadConfirmed: Boolean
)
