/*
 * Click handler that runs the dialog data's choose-minimum action when invoked.
 */
package com.gardarel.checkout.protectionplan

internal class ChooseClickLambda (val state: ProtectionPlanViewModel.DeclineConfirmationDialogData): Function0<Unit> {
    override fun invoke() {
        state.chooseMinimumClickAction()
    }
}
