/*
 * Turns an AreYouSureDialogData into a no-argument function that, when invoked, runs the dialog
 * data's dismissAction.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData

internal class AreYouSureDismissAction(
    private val areYouSureDialogData: AreYouSureDialogData
) : () -> Unit {
    override fun invoke() {
        areYouSureDialogData.dismissAction.invoke()
    }
}
