/*
 * A composable function object that renders the activity's SearchPageContent from captured objects
 * and four Compose State holders. Their values are read inside invoke, so each recomposition sees
 * current values and reruns when they change. The presenter, filter state, coroutine scope and
 * listing view model stay fixed once captured.
 */
package com.gardarel.search.redesigned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.features.ComponentMeasurement
import kotlinx.coroutines.CoroutineScope
import l3.FilterState
import app.search.PredictionsState
import search.SearchResultPresenter.SearchResultState
import t2.FilterPresenter
import v1.ListingDetailViewModel

internal class SearchPageContentLambda(
  private val activity: SearchPageActivity,
  private val searchFilterPresenter: FilterPresenter,
  private val screenState: FilterState,
  private val placePickerState: CoroutineScope,
  private val searchResultState: ListingDetailViewModel,
  private val screenModeState: State<SearchResultState>,
  private val searchScreenState: State<ComponentMeasurement>,
  private val screenStateHolder: State<SearchViewModel.ScreenState>,
  private val predictionsStateHolder: State<PredictionsState>,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The search results are not captured. They are looked up through the activity's view model
    // each time this runs.
    activity.SearchPageContent(
      screenModeState.value,
      searchScreenState.value,
      screenStateHolder.value,
      predictionsStateHolder.value,
      searchFilterPresenter,
      screenState,
      placePickerState,
      searchResultState,
      activity.viewModel.searchResultPresenter.searchResults,
    )
  }
}
