/*
 * Invoking it asks the screen to open sourceId in a Custom Tab by setting an OpenCustomChromeTab
 * effect on the view model.
 */
package com.gardarel.checkout.rentalpayments

class PaymentSourceClickAction(
    private val viewModel: RentalPaymentsViewModel,
    private val sourceId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.effects.setValue(RentalPaymentsViewModel.CheckoutEffect.OpenCustomChromeTab(sourceId))
    }
}
