/*
 * Screen body that passes the list state and screen state straight to ReviewsList.
 */
package app.rental.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

@Composable
private fun ReviewsScreenContent(listState: LazyListState, state: ReviewPromptsViewModel.ScreenState) {
  ReviewsList(listState = listState, uiState = state)
}
