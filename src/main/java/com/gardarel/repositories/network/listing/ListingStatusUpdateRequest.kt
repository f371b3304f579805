/*
 * Request body holding a single status string, serialized to JSON with Moshi.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingStatusUpdateRequest(
        val status: String
)
