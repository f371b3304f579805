/*
 * Callback that passes the given string to the summary view model as a SetPhoneAction, then emits
 * the payment action.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetPhoneAction

class InitialsSubmitHandler(
    private val fragment: COPaymentFragment,
) : (String) -> Unit {
    override fun invoke(initials: String) {
        val viewModel = fragment.summaryViewModel
        // With no checkout state loaded yet, the input is dropped.
        if (viewModel.checkoutState.value != null) {
            val action = SetPhoneAction(initials)
            viewModel.updateSecondaryContactFormData(action)
            viewModel.emitPaymentAction()
        }
    }
}
