package com.gardarel.listings.tab

import com.gardarel.models.ListingStatus
import com.gardarel.models.ReservationStatus
import com.gardarel.repositories.network.reservation.ReservationListing

/**
 * Rented means the reservation is Active or Approved.
 */
internal fun ReservationListing.isRented(): Boolean {
    return reservation != null && reservation?.status in setOf(
        ReservationStatus.Active,
        ReservationStatus.Approved
    )
}

internal fun ReservationListing.isPending(): Boolean {
    return reservation != null && reservation?.status == ReservationStatus.Pending
}

/**
 * Vacant needs both no reservation and a published listing.
 */
internal fun ReservationListing.isVacant(): Boolean {
    return reservation == null && listing.status == ListingStatus.Published
}

/**
 * Checks only the listing status and ignores any reservation.
 */
fun ReservationListing.isDraft(): Boolean {
    return listing.status == ListingStatus.Draft
}
