/*
 * Adapts an AreYouSureDialogData into a plain no-argument function whose invocation forwards to
 * its stored chooseMinimumClickAction callback.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData

internal class AreYouSureChooseMinimumAction(
    private val areYouSureDialogData: AreYouSureDialogData
) : () -> Unit {
    override fun invoke() {
        areYouSureDialogData.chooseMinimumClickAction.invoke()
    }
}
