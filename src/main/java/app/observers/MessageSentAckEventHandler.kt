/*
 * Reacts to checkout events for RenterInquiryActivity. A Finish event closes the activity, a
 * LaunchCheckoutFlow event opens the reservation request and then closes it, and any other event
 * is ignored.
 */
package app.observers

import androidx.activity.ComponentActivity
import app.reservation.delay.CheckoutViewModel
import com.gardarel.rentals.inquiry.RenterInquiryActivity

internal class MessageSentAckEventHandler(
    val renterInquiryActivity: RenterInquiryActivity,
    val hostActivity: ComponentActivity
) : (CheckoutViewModel.CheckoutEvent) -> Unit {

    override fun invoke(checkoutEvent: CheckoutViewModel.CheckoutEvent) {
        if (checkoutEvent is CheckoutViewModel.CheckoutEvent.Finish) {
            renterInquiryActivity.finish()
        } else if (checkoutEvent is CheckoutViewModel.CheckoutEvent.LaunchCheckoutFlow) {
            // The request is started from hostActivity with the listing, its position and the
            // search id carried by the event, and only afterwards does the inquiry activity
            // finish.
            renterInquiryActivity.appSettings.openReservationRequest(
                hostActivity,
                checkoutEvent.listing,
                checkoutEvent.listingPosition,
                checkoutEvent.searchId
            )
            renterInquiryActivity.finish()
        }
    }
}
