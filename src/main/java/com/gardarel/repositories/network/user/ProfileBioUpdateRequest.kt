/*
 * Carries the bio, work and school strings as one JSON object.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBioUpdateRequest(
    val bio: String,
    val work: String,
    val school: String
)
