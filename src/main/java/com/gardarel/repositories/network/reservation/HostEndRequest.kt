/*
 * Pairs two required strings, reason and details, serialized under the same JSON keys.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostEndRequest(
        val reason: String,
        val details: String
)
