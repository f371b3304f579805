/*
 * Sets the view model's isProcessing to the inverse of enabled, so true clears it.
 */
package com.gardarel.checkout.rentalpayments

class SetEnabledAction(
    private val viewModel: RentalPaymentsViewModel,
    private val enabled: Boolean
) : Function0<Unit> {
    override fun invoke() {
        viewModel.isProcessing.value = !enabled
    }
}
