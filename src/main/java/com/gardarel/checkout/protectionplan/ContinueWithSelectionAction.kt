/*
 * Moves the checkout flow past the protection plan step only when a checkout state exists and
 * holds any non-null selection, including Unselected.
 */
package com.gardarel.checkout.protectionplan

import checkout.flow.CheckoutStepViewModel.Companion.postDestination

class ContinueWithSelectionAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val checkoutState = viewModel.checkoutState.value
        if (checkoutState != null && checkoutState.protectionSelection != null) {
            postDestination(viewModel)
        }
    }
}
