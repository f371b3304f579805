/*
 * Starts saving the payment method. With both a card and a billing address, it marks the result
 * Loading and asks stripeWrapper to create a source; otherwise it posts an error.
 */
package payment.method.lambdas

import app.review.ErrorResource
import app.review.Loading
import com.gardarel.js.R
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel

class SubmitPaymentLambda(
    private val viewModel: PaymentMethodViewModel
) : Function0<Unit> {

    override fun invoke() = viewModel.run {
        val card = dialogState.value
        val address = billingAddressForm.value
        if (card == null || address == null) {
            updatePaymentMethodResult.value = ErrorResource(resources.getString(R.string.something_went_wrong_try_again))
        } else {
            // Set before the call, so a result written by either callback is never overwritten by
            // Loading.
            updatePaymentMethodResult.value = Loading()
            val onSuccess = TokenSuccessLambda(this)
            val onError = TokenErrorLambda(this)
            stripeWrapper.createSource(card, address, onSuccess, onError)
        }
    }

}
