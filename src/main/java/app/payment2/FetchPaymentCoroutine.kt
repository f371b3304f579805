/*
 * Calls setupViewModel on the payment methods resource, then stores all payment methods fetched
 * from the repository.
 */
package app.payment2

import app.factory.setupViewModel

class FetchPaymentCoroutine(
    val viewModel: PaymentSelectionViewModel
) {
    suspend operator fun invoke() {
        viewModel.paymentMethodsResource.setupViewModel()
        viewModel.paymentMethodsResource.value = viewModel.paymentsRepository.getAllPaymentMethods()
    }
}
