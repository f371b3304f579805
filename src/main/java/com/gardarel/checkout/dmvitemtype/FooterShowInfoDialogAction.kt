/*
 * Opens the info dialog by passing true to the visibility setter.
 */
package com.gardarel.checkout.dmvitemtype

internal class FooterShowInfoDialogAction(private val setShowInfoDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = setShowInfoDialog(true)
}
