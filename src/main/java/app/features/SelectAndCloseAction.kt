/*
 * Dropdown click action that reports the item to the callback first and then collapses the menu by
 * setting the expanded state to false.
 */
package app.features

import androidx.compose.runtime.MutableState

class SelectAndCloseAction(
    private val onSelect: (Any?) -> Unit,
    private val item: Any?,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        expandedState.value = false
    }
}
