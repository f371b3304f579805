/*
 * Suspends while the lazy list jumps to item 0, with no animation.
 */
package app.compose4

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopCoroutine(listState: LazyListState) {
    listState.scrollToItem(0)
}
