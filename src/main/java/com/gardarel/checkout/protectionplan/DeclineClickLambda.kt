/*
 * Click handler that runs the dialog data's decline-protection action when invoked.
 */
package com.gardarel.checkout.protectionplan

internal class DeclineClickLambda (val state: ProtectionPlanViewModel.DeclineConfirmationDialogData): Function0<Unit> {
    override fun invoke() {
        state.declineProtectionClickAction()
    }
}
