/*
 * Shows an EmptyItem list entry through ItemTitle, with a modifier built by applyFadeAnimation
 * from the enclosing lazy item scope.
 */
package app.rental.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.applyFadeAnimation

@Composable
public fun LazyItemScope.AvailableReviewsLoadingItem(
  loading: ReviewPromptsViewModel.ReviewListItem.EmptyItem,
) {
  ItemTitle(loading, this.applyFadeAnimation(Modifier))
}
