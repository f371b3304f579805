package com.gardarel.checkout

/**
 * Loads the host of the listing
 */
class HostResourceLoader(private val presenter: ReservationCheckoutPresenter) {
    /**
     * Uses listing.userId, so a listing without its owner fails here.
     */
    suspend operator fun invoke() = presenter.userRepository.getUser(presenter.listing.userId)
}
