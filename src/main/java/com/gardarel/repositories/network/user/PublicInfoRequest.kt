/*
 * Holds first and last name, bio, work and school as one JSON object, with the two names under
 * snake_case keys.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicInfoRequest(
    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "last_name")
    val lastName: String,

    val bio: String,
    val work: String,
    val school: String
)
