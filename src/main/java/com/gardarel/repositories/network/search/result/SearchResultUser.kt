/*
 * Holds one user as decoded from a search response, with Moshi mapping the snake_case JSON keys
 * onto properties, and lazily turns those fields into the app's User and UserMetadataItem models.
 * Each derived value is computed once on first access and then reused.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchResultUser(
    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "id")
    val id: Int,

    @Json(name = "is_host")
    val isHost: Boolean,

    @Json(name = "last_name")
    val lastName: String,

    @Json(name = "metadata")
    val searchResultMetadata: List<SearchResultMetadata>?,

    @Json(name = "profile_photo_url")
    val profilePhotoUrl: String?
) {
    // Minimal host user built from the search result fields only.
    val hostLite by lazy {
        User(
            id,
            null,
            firstName,
            lastName,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            profilePhotoUrl,
            null,
            null,
            false,
            isHost
        )
    }

    /**
     * Null metadata maps to an empty list rather than null; each entry keeps its key and value and
     * carries this user's id, with -1 in the first slot.
     */
    val metadataItems by lazy {
        (searchResultMetadata ?: emptyList()).map {
            UserMetadataItem(
                -1,
                id,
                it.key,
                it.value,
                null
            )
        }
    }
}
