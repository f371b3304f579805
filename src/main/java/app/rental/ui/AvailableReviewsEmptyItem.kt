/*
 * Renders the view-all entry of the lazy list as a ViewAllButton, given a modifier built by
 * applyFadeAnimation from the item scope.
 */
package app.rental.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.applyFadeAnimation

@Composable
public fun LazyItemScope.AvailableReviewsEmptyItem(
  emptyState: ReviewPromptsViewModel.ReviewListItem.ViewAllAvailableForPromptItem,
) {
  ViewAllButton(emptyState, this.applyFadeAnimation(Modifier))
}
