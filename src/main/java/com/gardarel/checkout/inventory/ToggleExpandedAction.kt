package com.gardarel.checkout.inventory

import androidx.compose.runtime.MutableState

/**
 * Flips the shared boolean state on each call, so false becomes true and true becomes false.
 */
class ToggleExpandedAction(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
