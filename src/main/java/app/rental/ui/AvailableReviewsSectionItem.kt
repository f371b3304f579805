/*
 * Renders a HeaderRow list entry as a RatingItem inside a Box whose modifier comes from
 * applyFadeAnimation on the lazy item scope.
 */
package app.rental.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.applyFadeAnimation

@Composable
public fun LazyItemScope.AvailableReviewsSectionItem(
  section: ReviewPromptsViewModel.ReviewListItem.HeaderRow,
) {
  Box(modifier = this.applyFadeAnimation(Modifier)) { RatingItem(section) }
}
