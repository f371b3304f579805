/*
 * Builds one ListingLocation for each state and address pair, grouping listing ids first by state
 * and then by address.
 */
package com.gardarel.earnings.transactions

import com.gardarel.earnings.transactions.HostPayoutsViewModel.ListingLocation
import com.gardarel.models.Listing

internal fun groupListingLocations(listings: List<Listing>): List<ListingLocation> {
    val locationsList = mutableListOf<ListingLocation>()
    // Listings with a null or blank state or address are left out, and groupBy keeps first-seen
    // order, so the output follows the input order.
    listings.groupBy { it.state }.forEach { (state, listsUnderStates) ->
        if (state.isNullOrBlank()) return@forEach

        listsUnderStates.groupBy(Listing::address).forEach { (address, listsUnderAddress) ->
            if (address.isNullOrBlank()) return@forEach
            // If an id appears more than once under one address, the toSet below keeps it only
            // once.
            val listingIds = listsUnderAddress.map { listing -> listing.id }
            locationsList += ListingLocation(
                state = state,
                address = address,
                listingIds = listingIds.toSet()
            )
        }
    }

    return locationsList
}
