/*
 * Loads available review prompts, either the next page from the stored nextCursor or the first
 * page when refresh is true, and merges the result into availablePromptsState between
 * availableTracker's start and stop calls.
 */
package app.rental.ui

import resource.mapResource

public suspend fun ReviewPromptsViewModel.AvailableReviewsRefresh(refresh: Boolean) {
  availableTracker.startLoading(null)
  val prevRequest = availablePromptsState.value?.data
  val prevCursor =
      if (!refresh) {
        availablePromptsState.value?.data?.pageInfo?.nextCursor
      } else {
        // A null cursor also makes AvailableReviewsMerge discard the previously loaded items.
        null
      }
  val response = reviewRepository.getAvailableReviewRequestPrompts(null, prevCursor)
  availablePromptsState.value =
      response.mapResource { AvailableReviewsMerge(prevCursor, prevRequest, it) }
  availableTracker.stopLoading()
}
