/*
 * Reloads protection plan quotes for the current checkout state; when that state is null the call
 * does nothing.
 */
package com.gardarel.checkout.protectionplan

class ProtectionPlansDismissAction(
    private val fragment: COProtectionPlansFragment,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.protectionPlansViewModel
        val state = viewModel.checkoutState.value
        if (state != null) {
            viewModel.loadQuotes(state)
        }
    }
}
