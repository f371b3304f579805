/*
 * Close-button handler that hides the info dialog by calling setShowInfoDialog with false.
 */
package com.gardarel.checkout.protectionplan

internal class InfoDialogCloseButtonAction(
    private val setShowInfoDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowInfoDialog(false)
    }
}
