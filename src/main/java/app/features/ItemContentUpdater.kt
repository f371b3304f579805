/*
 * Captures a focus manager, a selection callback and one prediction entry; invoke renders
 * PredictionItem with exactly those three values.
 */
package app.features

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.search.PredictionEntry

class ItemContentUpdater(
    private val state: FocusManager,
    private val onSelect: (PredictionEntry) -> Unit,
    private val item: PredictionEntry,
    changed: Int
) {
    @Composable
    fun invoke() {
        PredictionItem(state, onSelect, item)
    }
}
