/*
 * Combines a fetched page of posted reviews with those already loaded, deduplicating by reviewId
 * and keeping every other field of the new response.
 */
package app.rental.ui

import com.gardarel.repositories.network.review.PostedReviewsForHostResponse

public fun PostedReviewsMerge(
  prevCursor: String?,
  prevData: PostedReviewsForHostResponse?,
  newData: PostedReviewsForHostResponse,
) : PostedReviewsForHostResponse {
  // Without a cursor, only newData counts; with one, new [R2, R3] and previous [R1, R2] give [R2,
  // R3, R1].
  val page =
      if (prevCursor == null) {
        newData.page.distinctBy { it.reviewId }
      } else {
        // Fetched page first, then the already loaded items, without duplicates
        val previous = (prevData?.page.orEmpty()).toMutableList()
        (newData.page + previous).distinctBy { it.reviewId }
      }
  return newData.copy(page = page)
}
