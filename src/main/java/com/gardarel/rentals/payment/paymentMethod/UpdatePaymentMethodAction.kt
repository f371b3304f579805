/*
 * Updates the card with the given id. It calls setupViewModel on the update result, waits for the
 * repository, and on Success sends a one-shot banner event. It then publishes the result, success
 * or error, which rebuilds the screen state.
 */
package com.gardarel.rentals.payment.paymentMethod

import com.gardarel.js.R
import app.factory.setupViewModel
import app.review.Success

class UpdatePaymentMethodAction(
    private val viewModel: PaymentMethodViewModel,
    private val paymentCardId: String,
) {

    suspend operator fun invoke() {
        viewModel.updatePaymentMethodResult.setupViewModel()
        val result = viewModel.paymentsRepository.updateCard(paymentCardId)
        if (result is Success) {
            viewModel.events.value = PaymentMethodViewModel.PaymentMethodEvent.ShowSuccessBannerAndClose(
                message = viewModel.resources.getString(R.string.payment_method_updated_successfully),
            )
        }
        viewModel.updatePaymentMethodResult.value = result
    }
}
