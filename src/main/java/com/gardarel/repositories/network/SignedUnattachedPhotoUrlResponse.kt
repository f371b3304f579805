/*
 * Moshi-mapped response whose JSON keys are snake_case; uploadUrl is the only non-null field,
 * while the others may be absent or null in the JSON.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedUnattachedPhotoUrlResponse(
    @Json(name = "hidden_form_fields") val hiddenFormFields: Map<String, String>?,
    @Json(name = "upload_headers") val uploadHeaders: Map<String, String>?,
    @Json(name = "upload_url") val uploadUrl: String,
    @Json(name = "public_access_url") val publicAccessUrl: String?,
    @Json(name = "photo_id") val photoId: Int?,
    @Json(name = "photo") val photo: Photo?,
)
