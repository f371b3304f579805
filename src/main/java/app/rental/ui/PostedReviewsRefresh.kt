/*
 * Fetches the host's posted reviews, either from the start when refresh is true or from the stored
 * nextCursor, and merges them into postedReviewsState between postedTracker's start and stop
 * calls.
 */
package app.rental.ui

import resource.mapResource

public suspend fun ReviewPromptsViewModel.PostedReviewsRefresh(refresh: Boolean) {
  postedTracker.startLoading(null)
  // This is read before the request, so the merge sees the items loaded up to now.
  val prevRequest = postedReviewsState.value?.data
  val prevCursor =
      if (!refresh) {
        postedReviewsState.value?.data?.pageInfo?.nextCursor
      } else {
        null
      }
  val response = reviewRepository.getPostedReviewsForHost(null, prevCursor)
  postedReviewsState.value =
      response.mapResource { PostedReviewsMerge(prevCursor, prevRequest, it) }
  postedTracker.stopLoading()
}
