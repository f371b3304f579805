/*
 * Builds the reviews lazy list by walking the screen state's items in order and emitting one lazy
 * item per row, with the composable chosen by row type. Header, review-action, posted-review and
 * empty rows get keys built from their title, user id, review id or message, so Compose can track
 * them across updates. The spacer, view-all and error rows get no key.
 */
package app.rental.ui

import androidx.compose.foundation.lazy.LazyListScope

private class ReviewsListContentLambda(
  private val uiState: ReviewPromptsViewModel.ScreenState,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    for (item in uiState.items) {
      when (item) {
        is ReviewPromptsViewModel.ReviewListItem.HeaderRow -> {
          // Rows that share a contentType can reuse each other's compositions when the list
          // scrolls.
          scope.item(key = "header${item.title}", contentType = "headerRow") {
            SectionHeader(item)
          }
        }
        is ReviewPromptsViewModel.ReviewListItem.AvailableForReviewRequestRow -> {
          scope.item(
            key = "reviewAction${item.requestReviewAction.userId}}",
            contentType = "reviewAction"
          ) { ReviewActionRow(item) }
        }
        is ReviewPromptsViewModel.ReviewListItem.PostedReviewRow -> {
          scope.item(key = "review${item.reviewId}", contentType = "review") {
            ReviewRow(item)
          }
        }
        is ReviewPromptsViewModel.ReviewListItem.EmptyItem -> {
          scope.item(key = "ratingZeroStateRow${item.message}") { RatingZeroState(item) }
        }
        // Spacer is a single object, so this branch matches by equality and not by type check.
        ReviewPromptsViewModel.ReviewListItem.Spacer -> { scope.item(content = ReviewListContent::listSpacerItem) }
        is ReviewPromptsViewModel.ReviewListItem.ViewAllAvailableForPromptItem -> {
          scope.item(contentType = "viewAll") { ViewAllRow(item) }
        }
        is ReviewPromptsViewModel.ReviewListItem.ErrorCard -> {
          scope.item { ErrorCard(item) }
        }
      }
    }
    // Always appended after all rows
    scope.item(content = ReviewListContent::loadingItem)
  }
}
