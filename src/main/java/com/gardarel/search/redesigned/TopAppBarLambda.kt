package com.gardarel.search.redesigned

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.search.factories.SearchAllFiltersClickHandler
import features.FilterContent
import kotlinx.coroutines.CoroutineScope
import app.search.PredictionsState
import v1.ListingDetailViewModel

/**
 * A composable for a row scope that adds FilterContent and builds a new
 * SearchAllFiltersClickHandler on every invocation.
 */
internal class TopAppBarLambda(
  private val topAppbarVisible: PredictionsState,
  private val additionalFilters: SearchViewModel.ScreenState,
  private val state: SearchPageActivity,
  private val searchFilterPresenter: CoroutineScope,
  private val filterSheet: ListingDetailViewModel,
) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(it: RowScope) {
    // Despite the field names, topAppbarVisible is the predictions state and additionalFilters is
    // the screen state. The handler gets the activity, the coroutine scope and the listing view
    // model.
    it.FilterContent(
      searchResultsState = topAppbarVisible,
      screenState = additionalFilters,
      handler =
        SearchAllFiltersClickHandler(
            activity = state,
            scope = searchFilterPresenter,
            filterSheet = filterSheet,
          ),
    )
  }
}
