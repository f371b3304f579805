/*
 * Sets the reservation result to Loading first, then asks the view model to submit the reservation
 * with the request id and payment token, either of which may be null.
 */
package checkout.flow

import app.review.Loading
import com.gardarel.checkout.CheckoutViewModel

class SubmitCheckoutAction(
    private val viewModel: CheckoutViewModel,
    private val requestId: String?,
    private val paymentToken: String?,
) {
    suspend operator fun invoke() {
        viewModel.reservationResult.value = Loading()
        viewModel.submitReservation(requestId, paymentToken)
    }
}
