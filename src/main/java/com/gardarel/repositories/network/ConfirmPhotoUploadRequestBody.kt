/*
 * Single-field JSON body whose confirmed flag defaults to true when not given.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPhotoUploadRequestBody(
    @Json(name = "confirmed")
    val confirmed: Boolean = true
)
