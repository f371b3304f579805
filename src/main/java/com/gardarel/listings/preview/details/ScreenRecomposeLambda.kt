/*
 * Holds a fragment, an item state and two handlers so that a composable invocation calls the
 * fragment's ItemContent with them.
 */
package com.gardarel.listings.preview.details

import androidx.compose.runtime.Composable

private class ScreenRecomposeLambda(
    private val fragment: ListingDetailFragment,
    private val uiState: ListingDetailItem,
    private val onBack: () -> Unit,
    private val onEvent: (ListingDetailFragment.ScreenAction) -> Unit
) {

    @Composable
    operator fun invoke() = fragment.ItemContent(uiState, onBack, onEvent)
}
