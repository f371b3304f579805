/*
 * Composable lambda that hands the captured list scroll state and loaded screen state to
 * listingItem.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class ScreenContent(private val listState: LazyListState, private val state: ScreenState.LoadedScreenState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        listingItem(listState, state)
    }
}
