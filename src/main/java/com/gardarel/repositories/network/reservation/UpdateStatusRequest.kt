/*
 * Request body carrying a single required status string, serialized through Moshi.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusRequest(
    val status: String
)
