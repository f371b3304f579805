/*
 * Holds a loaded screen state and an l0_2 so that a later composable call can render
 * listingDetails with both.
 */
package app.listing

import androidx.compose.runtime.Composable
import m1.l0_2

class ComposeContentWrapper(
    private val content: ScreenState.LoadedScreenState,
    private val state: l0_2
) {
    @Composable
    operator fun invoke() {
        listingDetails(state, content)
    }
}
