/*
 * Sets isLoading to false on the view model and does nothing else.
 */
package com.gardarel.checkout.protectionplan

class HideDialogAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.isLoading.value = false
    }
}
