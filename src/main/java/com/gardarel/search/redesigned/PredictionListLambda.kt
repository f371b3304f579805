/*
 * A composable function object that renders SearchBar from four values captured when it is built.
 */
package com.gardarel.search.redesigned

import androidx.compose.runtime.Composable
import features.SearchBar
import l3.FilterState
import app.search.PredictionsState
import t2.FilterPresenter

internal class PredictionListLambda(
  private val predictionList: PredictionsState,
  private val keyboardController: SearchViewModel.ScreenState,
  private val focusRequester: FilterState,
  private val focusManager: FilterPresenter,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The field names do not match the types: the ScreenState goes to state, the FilterState goes
    // to resultsState and the FilterPresenter goes to keyboardController.
    SearchBar(
      predictionList = predictionList,
      state = keyboardController,
      resultsState = focusRequester,
      keyboardController = focusManager,
    )
  }
}
