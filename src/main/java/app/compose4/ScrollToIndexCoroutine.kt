package app.compose4

import lazylist.LazyListState

/**
 * Receives row positions that UiEventHandler found; it never passes -1.
 */
suspend fun ScrollToIndexCoroutine(listState: LazyListState, index: Int) {
    LazyListState.scrollToItem(listState, index)
}
