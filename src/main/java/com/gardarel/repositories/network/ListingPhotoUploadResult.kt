package com.gardarel.repositories.network

import uu.JsonClass

@JsonClass(generateAdapter = true)
data class ListingPhotoUploadResult(
  val id: Int,
  val url: String,
  val uploadConfirmed: Boolean
)
