/*
 * Holds the city, state, id and inquiry flag parsed from a listing URL.
 */
package com.gardarel.chat

data class ListingUrlData(
    val city: String,
    val state: String,
    val listingId: Int,
    val isInquiry: Boolean
)
