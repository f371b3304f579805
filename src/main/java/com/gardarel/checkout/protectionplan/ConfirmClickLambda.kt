/*
 * Click handler that runs the dialog data's dismiss action.
 */
package com.gardarel.checkout.protectionplan

internal class ConfirmClickLambda (val state: ProtectionPlanViewModel.DeclineConfirmationDialogData): Function0<Unit> {
    override fun invoke() {
        state.dismissAction()
    }
}
