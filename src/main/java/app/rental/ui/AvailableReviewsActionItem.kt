/*
 * Renders one available-for-review row in a lazy list, placing ReviewItem inside a Box whose
 * modifier is built by applyFadeAnimation from the item scope.
 */
package app.rental.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.applyFadeAnimation

@Composable
public fun LazyItemScope.AvailableReviewsActionItem(
  action: ReviewPromptsViewModel.ReviewListItem.AvailableForReviewRequestRow,
) {
  Box(modifier = this.applyFadeAnimation(Modifier)) { ReviewItem(action) }
}
