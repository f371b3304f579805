package app.observers

import androidx.activity.ComponentActivity
import app.reservation.delay.CheckoutViewModel
import com.gardarel.rentals.inquiry.RenterInquiryActivity

class InquiryEventHandler2(
    val renterInquiryActivity: RenterInquiryActivity,
    val hostActivity: ComponentActivity
) : (CheckoutViewModel.CheckoutEvent) -> Unit {

    override fun invoke(checkoutEvent: CheckoutViewModel.CheckoutEvent) {
        // Any other event type is ignored.
        if (checkoutEvent is CheckoutViewModel.CheckoutEvent.FinishEvent) {
            renterInquiryActivity.finish()
        } else if (checkoutEvent is CheckoutViewModel.CheckoutEvent.LaunchCheckoutFlowEvent) {
            // The reservation request opens from hostActivity first, and only then does the
            // inquiry screen finish.
            renterInquiryActivity.appCoordinator.openReservationRequest(
                hostActivity,
                checkoutEvent.listing,
                checkoutEvent.searchPosition,
                checkoutEvent.searchId
            )
            renterInquiryActivity.finish()
        }
    }
}
