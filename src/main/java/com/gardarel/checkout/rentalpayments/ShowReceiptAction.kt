package com.gardarel.checkout.rentalpayments

/**
 * The payment method row's Select/Change button: asks the screen to open the payment method picker.
 */
class ShowReceiptAction(
    private val viewModel: RentalPaymentsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.effects.value = RentalPaymentsViewModel.CheckoutEffect.ShowPaymentMethods
    }
}
