/*
 * Request body pairing a required integer id with a required storing string.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStoringRequest(
    val id: Int,
    val storing: String,
)
