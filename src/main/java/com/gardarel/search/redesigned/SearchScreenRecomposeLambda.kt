/*
 * A composable function object that calls the activity's SearchTopBar with seven captured
 * arguments, passed in constructor order.
 */
package com.gardarel.search.redesigned

import androidx.compose.runtime.Composable
import app.features.ComponentMeasurement
import kotlinx.coroutines.CoroutineScope
import l3.FilterState
import app.search.PredictionsState
import t2.FilterPresenter
import v1.ListingDetailViewModel

/**
 * All fields hold plain values, not State holders. Reading them subscribes this call to no state,
 * and newer values need a new instance.
 */
internal class SearchScreenRecomposeLambda(
  private val activity: SearchPageActivity,
  private val predictionsState: PredictionsState,
  private val screenState: SearchViewModel.ScreenState,
  private val filterState: FilterState,
  private val filterPresenter: FilterPresenter,
  private val coroutineScope: CoroutineScope,
  private val listingDetailViewModel: ListingDetailViewModel,
  private val componentMeasurement: ComponentMeasurement,
  // change flags of the call being restarted
  private val changed: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    activity.SearchTopBar(
      predictionsState,
      screenState,
      filterState,
      filterPresenter,
      coroutineScope,
      listingDetailViewModel,
      componentMeasurement,
    )
  }
}
