/*
 * Sets the payment effect to ShowPaymentMethods, which the fragment's effects observer then
 * receives.
 */
package com.gardarel.checkout.rentalpayments

class HideSummaryDialogAction(
    private val viewModel: RentalPaymentsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.effects.value = RentalPaymentsViewModel.CheckoutEffect.ShowPaymentMethods
    }
}
