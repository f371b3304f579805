/*
 * Fetches a page of available prompts between loadingState start and finish; a first-page request
 * or a missing end cursor replaces the list, otherwise the page is appended.
 */
package com.gardarel.profile.performancetab.reviews

import com.gardarel.neighborutils.mapData

internal suspend fun ReviewsPageViewModel.startAvailableForPromptPageLoad(loadFromFirstPage: Boolean) {
    loadingState.start(null)
    val previousData = availablePrompts.value?.data()
    val nextCursor = if (loadFromFirstPage) {
        null
    } else {
        availablePrompts.value?.data()?.pageInfo?.endCursor
    }
    availablePrompts.value = reviewRepository.fetchAvailableForPrompts(nextCursor).mapData { data ->
        data.copy(
            page = if (nextCursor == null) {
                data.page
            } else {
                // Duplicates keep their first occurrence: reservationIds [1,2] plus [2,3] give
                // [1,2,3].
                previousData?.page.orEmpty() + data.page
            }.distinctBy { it.reservationId },
        )
    }
    loadingState.finish()
}
