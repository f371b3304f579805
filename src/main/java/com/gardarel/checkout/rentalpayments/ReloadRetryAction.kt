/*
 * Calls the view model's submitPayment again on every invocation.
 */
package com.gardarel.checkout.rentalpayments

class ReloadRetryAction(
    private val viewModel: RentalPaymentsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitPayment()
    }
}
