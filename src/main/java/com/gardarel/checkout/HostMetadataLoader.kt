/*
 * Fetches all metadata for the listing's host from the presenter's user repository.
 */
package com.gardarel.checkout

class HostMetadataLoader(private val presenter: ReservationCheckoutPresenter) {
    suspend operator fun invoke() = presenter.userRepository.getAllMetadataForUser(presenter.listing.userId)
}
