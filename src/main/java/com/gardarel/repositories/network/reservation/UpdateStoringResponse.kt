/*
 * Response body holding one required boolean success flag.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStoringResponse(
    val success: Boolean
)
