/*
 * Fetches a page of posted reviews between postedReviewsLoadingState start and finish; a
 * first-page request or a missing end cursor replaces the list, otherwise the page is appended.
 */
package com.gardarel.profile.performancetab.reviews

import com.gardarel.neighborutils.mapData

internal suspend fun ReviewsPageViewModel.startPostedReviewPageLoad(loadFromFirstPage: Boolean) {
    postedReviewsLoadingState.start(null)
    val previousData = postedReviews.value?.data()
    val nextCursor = if (loadFromFirstPage) {
        null
    } else {
        postedReviews.value?.data()?.pageInfo?.endCursor
    }
    postedReviews.value = reviewRepository.fetchPostedReviews(nextCursor).mapData { data ->
        data.copy(
            page = if (nextCursor == null) {
                data.page
            } else {
                // Duplicates keep their first occurrence: review ids [1,2] plus [2,3] give
                // [1,2,3].
                previousData?.page.orEmpty() + data.page
            }.distinctBy { it.id },
        )
    }
    postedReviewsLoadingState.finish()
}
