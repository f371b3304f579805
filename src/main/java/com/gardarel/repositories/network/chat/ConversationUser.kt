/*
 * Describes a chat participant read from JSON with snake_case keys such as first_name and
 * can_send_photos.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationUser(
    @Json(name = "can_send_photos")
    val canSendPhotos: Boolean,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "profile_photo_url")
    val profilePhotoUrl: String? = null
)
