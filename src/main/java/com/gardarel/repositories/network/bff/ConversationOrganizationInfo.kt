/*
 * Holds an organization's id, name and photo as parsed from JSON, and derives an avatar from them
 * on first access.
 */
package com.gardarel.repositories.network.bff

import androidx.annotation.Keep
import avatar.Avatar
import com.gardarel.models.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConversationOrganizationInfo(
    @Json(name = "organization_id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "photo")
    val photo: Photo?
) {

    /**
     * A null id falls back to 0 and a null name falls back to an empty string; the value is built
     * once and then reused.
     */
    val avatarData: Avatar by lazy {
        Avatar.buildHostProfileAvatarData(
            hostId = id ?: 0,
            hostName = name.orEmpty(),
            photoUrl = photo?.url
        )
    }
}
