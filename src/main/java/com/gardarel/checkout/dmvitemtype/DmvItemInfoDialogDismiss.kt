/*
 * Close-button handler that hides the info dialog by passing false.
 */
package com.gardarel.checkout.dmvitemtype

internal class DmvItemInfoDialogDismiss(private val setShowInfoDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = setShowInfoDialog(false)
}
