/*
 * Picks the Scaffold body from the screen mode. In ResultsMode it shows the activity's
 * PredictionList; in any other mode, or with no screen state, it shows ResultsList. The Scaffold's
 * padding is passed through so the body clears the top bar.
 */
package com.gardarel.search.redesigned

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import app.search.PredictionsState
import app.search.SearchViewModel.SearchResultState

/** Scaffold content: the place predictions while the picker is open, else the results list. */
class SearchPageScaffold(
    val activity: SearchPageActivity,
    val screenState: SearchViewModel.ScreenState?,
    val resultState: SearchResultState?,
    val predictionsState: PredictionsState?,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        if (screenState?.mode == SearchViewModel.SearchMode.ResultsMode) {
            activity.PredictionList(screenState, predictionsState, paddingValues)
        } else {
            activity.ResultsList(resultState, paddingValues)
        }
    }
}
