package app.reservation.delay

import kotlinx.coroutines.delay

class DelayedPostLambda(private val owner: CheckoutViewModel) {
    /**
     * Waits three seconds, then posts the checkout launch event built from the owner's data bundle.
     */
    suspend operator fun invoke() {
        // delay is cancellable, so if the calling scope is cancelled during the three-second wait,
        // no event is posted.
        delay(3000)
        owner.dataBundle.let {
            owner.events.tryEmit(
                CheckoutViewModel.CheckoutEvent
                    .LaunchCheckoutFlow(it.listing, it.listingPosition, it.searchId)
            )
        }
    }
}
