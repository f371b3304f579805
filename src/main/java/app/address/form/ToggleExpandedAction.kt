/*
 * Flips a shared Boolean state each time it is invoked as a click handler.
 */
package app.address.form

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expandedState.value = !expandedState.value
    }

}
