/*
 * Fetches metadata for the presenter's current listing, looked up by its id.
 */
package com.gardarel.checkout

class ListingMetadataLoader(private val presenter: ReservationCheckoutPresenter) {
    suspend operator fun invoke() = presenter.listingRepository.getListingMetadata(presenter.listing.id)
}
