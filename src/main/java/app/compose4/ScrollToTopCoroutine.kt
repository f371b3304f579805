package app.compose4

import lazylist.LazyListState

/**
 * Always targets row 0, whatever the current scroll position.
 */
suspend fun ScrollToTopCoroutine(listState: LazyListState) {
    LazyListState.scrollToItem(listState, 0)
}
