/*
 * Holds a JSON response with hidden form fields, an upload URL, a public access URL and a photo
 * id, all required.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedPhotoUrlResponse(
    @Json(name = "hidden_form_fields") val hiddenFormFields: Map<String, String>,
    @Json(name = "upload_url") val uploadUrl: String,
    @Json(name = "public_access_url") val publicAccessUrl: String,
    @Json(name = "photo_id") val photoId: Int,
)
