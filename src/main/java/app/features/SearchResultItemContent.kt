/*
 * Renders the row at one list position by looking up that prediction entry and drawing
 * PredictionItem with the shared focus manager and click callback.
 */
package app.features

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.search.PredictionEntry

class SearchResultItemContent(
    private val items: List<PredictionEntry>,
    private val selectionState: FocusManager,
    private val onItemClick: (PredictionEntry) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size or the lookup throws; the lazy list only
        // requests indices below the count it was given.
        val item = items[index]
        PredictionItem(
            selectionState = selectionState,
            onItemClick = onItemClick,
            item = item
        )
    }
}
