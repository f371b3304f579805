/*
 * Closes a dropdown by setting the shared expanded flag to false.
 */
package app.menu.dropdown

import androidx.compose.runtime.MutableState

internal class CollapseAction(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        expanded.value = false
    }
}
