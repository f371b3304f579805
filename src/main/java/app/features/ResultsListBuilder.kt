/*
 * Builds lazy-list content with one item per prediction entry. The content type comes from
 * ListIndexAction over the same list, and each row is drawn by SearchResultItemContent for its
 * index.
 */
package app.features

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import app.search.PredictionEntry

class ResultsListBuilder(
    private val items: List<PredictionEntry>,
    private val selectionState: FocusManager,
    private val onItemClick: (PredictionEntry) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val count = items.size
        val typeProvider = ListIndexAction(items)
        val itemContent = SearchResultItemContent(items, selectionState, onItemClick)
        // No key is given, so items are identified by position. The count is read when the builder
        // runs, so the list must not shrink before the rows are composed.
        lazyListScope.items(
            count = count,
            contentType = typeProvider,
            itemContent = { index -> itemContent.invoke(this, index) }
        )
    }
}
