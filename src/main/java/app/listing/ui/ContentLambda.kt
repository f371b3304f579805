/*
 * Composable wrapper that draws DetailsSection for the captured action row state.
 */
package app.listing.ui

import androidx.compose.runtime.Composable

internal class ContentLambda(
    private val state: ScreenState.ActionRow
) {
    @Composable
    operator fun invoke() {
        DetailsSection(
            state = state
        )
    }
}
