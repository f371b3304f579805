/*
 * Handles the info dialog's learn-more choice: it hides the dialog first, then runs the
 * ScreenState's onLearnMoreClickedFromInfoDialog callback.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState

internal class InfoDialogLearnMoreAction(
    private val setShowInfoDialog: (Boolean) -> Unit,
    private val data: ScreenState
) : () -> Unit {
    override fun invoke() {
        setShowInfoDialog(false)
        data.onLearnMoreClickedFromInfoDialog.invoke()
    }
}
