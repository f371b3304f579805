/*
 * Renders a PostedReviewRow list entry as a DescriptionItem inside a Box, with a modifier built by
 * applyFadeAnimation from the lazy item scope.
 */
package app.rental.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.applyFadeAnimation

@Composable
public fun LazyItemScope.AvailableReviewsSummaryItem(
  summary: ReviewPromptsViewModel.ReviewListItem.PostedReviewRow,
) {
  Box(modifier = this.applyFadeAnimation(Modifier)) { DescriptionItem(summary) }
}
