/*
 * Suspends while the lazy list jumps to index, with no animation.
 */
package app.compose4

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToIndexCoroutine(listState: LazyListState, index: Int) {
    listState.scrollToItem(index)
}
