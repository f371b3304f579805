/*
 * Pairs a success flag with a URL string decoded from JSON.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeDashboardResponse(
    val success: Boolean,
    val url: String
)
