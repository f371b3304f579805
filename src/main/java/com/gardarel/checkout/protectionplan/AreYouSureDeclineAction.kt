/*
 * Adapts an AreYouSureDialogData into a no-argument function; each invocation runs its
 * declineProtectionClickAction callback and nothing more.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData

internal class AreYouSureDeclineAction(
    private val areYouSureDialogData: AreYouSureDialogData
) : () -> Unit {
    override fun invoke() {
        areYouSureDialogData.declineProtectionClickAction.invoke()
    }
}
