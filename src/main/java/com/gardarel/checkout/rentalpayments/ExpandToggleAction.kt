/*
 * Flips a shared boolean state each time it is invoked, for example to expand or collapse a
 * section.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.runtime.MutableState

class ExpandToggleAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
