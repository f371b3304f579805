/*
 * A no-argument callback that runs the dismiss handler first, then sets the shared expanded state
 * to false.
 */
package com.gardarel.checkout.inventory

import androidx.compose.runtime.MutableState

class DismissMenuAction(
    private val onDismiss: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        expanded.value = false
    }
}
