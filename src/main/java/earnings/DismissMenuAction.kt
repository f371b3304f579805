/*
 * Handles a tap on one dropdown entry: it reports that entry's period first, then hides the menu
 * through the shared visibility flag.
 */
package earnings

import androidx.compose.runtime.MutableState

class DismissMenuAction(
    private val onSelected: (StatsPeriod) -> Unit,
    private val item: StatsPeriod,
    private val menuVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelected(item)
        menuVisible.value = false
    }
}
