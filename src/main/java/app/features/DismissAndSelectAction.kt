/*
 * Click action for a prediction entry. It clears focus without forcing, then passes the entry to
 * the selection callback, so focus is dropped before the selection runs.
 */
package app.features

import androidx.compose.ui.focus.FocusManager
import app.search.PredictionEntry

class DismissAndSelectAction(
    private val state: FocusManager,
    private val onSelect: (PredictionEntry) -> Unit,
    private val item: PredictionEntry
) : () -> Unit {
    override fun invoke() {
        state.clearFocus(false)
        onSelect(item)
    }
}
