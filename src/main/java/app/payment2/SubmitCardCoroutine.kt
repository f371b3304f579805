/*
 * Creates a payment source from the entered card and billing address and reports the outcome on
 * the view model. On success it posts a SaveSelectionResultAndExit event; on any failure it sets
 * an error resource.
 */
package app.payment2

import app.links.PaymentMethodSelection
import app.payment2.PaymentSelectionViewModel.ResultAction.SaveSelectionResultAndExit
import app.review.ErrorResource
import com.stripe.android.model.DelicateCardDetailsApi
import com.gardarel.js.R

class SubmitCardCoroutine(
    val viewModel: PaymentSelectionViewModel
) {
    /**
     * The opt-in is required to read the full card number.
     */
    @OptIn(DelicateCardDetailsApi::class)
    operator fun invoke() {
        val cardParams = viewModel.cardParams.value
        val billing = viewModel.billingAddress.value

        if (cardParams != null && billing != null) {
            // The label is the brand, a space, then the number's last four digits. A source error
            // without a message falls back to the try-again string.
            viewModel.stripeWrapper.createSource(
                request = cardParams,
                billingAddress = billing,
                onSuccess = { token ->
                    val lastFour = cardParams.number.takeLast(4)
                    val label = "${cardParams.brand} $lastFour"
                    val selection = PaymentMethodSelection(
                        isGooglePay = false,
                        cardLabel = label,
                        cardIcon = cardParams.brand.icon,
                        cardToken = token,
                        null,
                    )
                    viewModel.resultEvent.value = SaveSelectionResultAndExit(selection)
                },
                onError = { error ->
                    val message = error.message
                        ?: viewModel.resources.getString(R.string.something_went_wrong_try_again)
                    viewModel.sourceCreationResource.value = ErrorResource(message)
                }
            )
        } else {
            // Card params or billing address is still null, so no request is sent.
            val message = viewModel.resources.getString(R.string.something_went_wrong)
            viewModel.sourceCreationResource.value = ErrorResource(message)
        }
    }
}
