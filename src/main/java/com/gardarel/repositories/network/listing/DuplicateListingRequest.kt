/*
 * Holds a request body giving a listing id and a copy count.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuplicateListingRequest(
    val id: Int,
    val copies: Int
)
