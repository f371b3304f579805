/*
 * A dismiss callback that passes a fixed value to onDismiss and then hides the dialog by clearing
 * its flag.
 */
package com.gardarel.checkout.zenroren

import androidx.compose.runtime.MutableState

class DismissAction<T>(
    private val onDismiss: (T) -> Unit,
    private val dismissValue: T,
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onDismiss(dismissValue)
        showDialogState.value = false
    }
}
