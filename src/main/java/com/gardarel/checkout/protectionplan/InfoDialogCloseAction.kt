/*
 * Function object that hides the info dialog by passing false to setShowInfoDialog.
 */
package com.gardarel.checkout.protectionplan

internal class InfoDialogCloseAction(
    private val setShowInfoDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowInfoDialog(false)
    }
}
