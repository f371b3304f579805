/*
 * As a () -> Unit, each invocation calls the view model's submitPayment.
 */
package com.gardarel.checkout.rentalpayments

class ReloadAction(
    private val viewModel: RentalPaymentsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitPayment()
    }
}
