/*
 * Holds one chat user's id, names, profile photo URL and admin title as read from JSON, with every
 * field allowed to be null or absent.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageUser(
    @Json(name = "id") val userId: Int?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "profile_photo_url") val profilePhotoUrl: String?,
    @Json(name = "admin_title") val adminTitle: String?,
)
