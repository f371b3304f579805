/*
 * Turns a failed token request into a debug log entry and an ErrorResource on
 * updatePaymentMethodResult.
 */
package payment.method.lambdas

import app.review.ErrorResource
import com.gardarel.js.R
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel

class TokenErrorLambda(
    private val viewModel: PaymentMethodViewModel
) : Function1<Exception, Unit> {

    override fun invoke(
        exception: Exception
    ) {
        val message = exception
            .message
            ?: "Failed to retrieve token"
        viewModel
            .logger
            .logDebug(message)
        // With a null message, the log gets the fixed phrase, but the user sees the
        // something_went_wrong resource instead.
        viewModel
            .updatePaymentMethodResult
            .value = ErrorResource(
            exception.message
                ?: viewModel
                    .resources
                    .getString(R.string.something_went_wrong)
        )
    }

}
