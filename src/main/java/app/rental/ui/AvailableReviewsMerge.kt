/*
 * Merges a freshly fetched page of available review prompts with those already loaded,
 * deduplicating by reservationId and keeping every other field of the new response.
 */
package app.rental.ui

import com.gardarel.repositories.network.review.AvailableReviewRequestPromptResponse

public fun AvailableReviewsMerge(
  prevCursor: String?,
  prevData: AvailableReviewRequestPromptResponse?,
  newData: AvailableReviewRequestPromptResponse
): AvailableReviewRequestPromptResponse  {
  // Example with a cursor: new [B, C] and previous [A, B] give [B, C, A], because distinctBy keeps
  // the first B.
  val page =
      if (prevCursor == null) {
        newData.page.distinctBy { it.reservationId }
      } else {
        // Fetched page first, then the already loaded items, without duplicates
        val previous = (prevData?.page.orEmpty()).toMutableList()
        (newData.page + previous).distinctBy { it.reservationId }
      }
  return newData.copy(page = page)
}
