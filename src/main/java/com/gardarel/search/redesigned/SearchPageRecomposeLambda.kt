/*
 * Composable function object for the page under the filter sheet: a Scaffold whose top bar is the
 * activity's SearchBar and whose content is a SearchPageScaffold built from the same states. The
 * states are fixed per instance, so SearchPage builds a new instance each time it runs.
 */
package com.gardarel.search.redesigned

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

import app.search.PredictionsState
import app.search.SearchViewModel.SearchResultState

/** The page under the filter sheet: the search bar over the scaffold content. */
class SearchPageRecomposeLambda(
    val activity: SearchPageActivity,
    val screenState: SearchViewModel.ScreenState?,
    val resultState: SearchResultState?,
    val predictionsState: PredictionsState?,
    val onFilterClicked: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Scaffold(
            topBar = { activity.SearchBar(screenState, predictionsState, onFilterClicked) },
            content = { SearchPageScaffold(activity, screenState, resultState, predictionsState).invoke(it) },
        )
    }
}
