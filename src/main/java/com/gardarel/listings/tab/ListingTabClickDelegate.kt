/*
 * Receives the listing tab's user actions: listing and footer taps, the empty-state button, and
 * opening or deleting a draft by id.
 */
package com.gardarel.listings.tab

import com.gardarel.repositories.network.reservation.ReservationListing

interface ListingTabClickDelegate {
  fun onListingClicked(reservationListing: ReservationListing)
  fun onFooterClicked(reservationListing: ReservationListing)
  fun onEmptyStateActionButtonClicked()
  fun onDraftClicked(draftId: Long?)
  fun onDeleteDraftClicked(draftId: Long?)
}
