/*
 * No-argument callback that forwards each invocation to the held dialogState's onDismiss.
 */
package com.gardarel.checkout.rentalpayments

class DialogDismissClick(
    val dialogState: DialogState
) : () -> Unit {
    override fun invoke() {
        dialogState.onDismiss()
    }
}
