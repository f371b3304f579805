/*
 * Observes the view model's screen state as Compose state and renders it through the fragment,
 * drawing nothing until a value exists.
 */
package com.gardarel.listings.preview.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

private class ListingContentLambda(private val fragment: ListingDetailFragment) {
    @Composable
    operator fun invoke() {
        val h = fragment
        val uiState = h.viewModel.screenState.observeAsState().value ?: return
        h.RenderState (uiState = uiState)
    }

}
