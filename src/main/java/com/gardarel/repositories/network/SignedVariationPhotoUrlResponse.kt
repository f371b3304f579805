/*
 * Matches SignedPhotoUrlResponse, except that a required nested Photo object under the photo key
 * replaces the numeric photo id.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedVariationPhotoUrlResponse(
    @Json(name = "hidden_form_fields") val hiddenFormFields: Map<String, String>,
    @Json(name = "upload_url") val uploadUrl: String,
    @Json(name = "public_access_url") val publicAccessUrl: String,
    @Json(name = "photo") val photo: Photo,
)
