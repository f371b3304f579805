/*
 * Wraps a ListingDraft under a top-level "listing" key for request bodies.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingDraftPostRequestBody(
    val listing: ListingDraft
)
