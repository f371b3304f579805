/*
 * Composable callable that renders ScreenContent with the list scroll state and screen callbacks
 * it was built with.
 */
package app.rental.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

internal class ItemContentLambda(private val changed: Int, private val state: LazyListState, private val callbacks: ScreenState) {
    @Composable
    operator fun invoke() {
        ScreenContent(listState = state, callbacks = callbacks)
    }
}
