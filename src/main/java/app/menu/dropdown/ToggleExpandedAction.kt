/*
 * Flips the shared expanded flag, opening a closed dropdown or closing an open one.
 */
package app.menu.dropdown

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        expanded.value = !expanded.value
    }
}
