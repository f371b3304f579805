/*
 * Suspends while PagerState.scrollToPage is run with listState and index.
 */
package app.compose4

import app.ui.layout.PagerState

suspend fun PendingCallCoroutine(listState: PagerState, index: Int) {
    PagerState.scrollToPage(listState, index)
}
