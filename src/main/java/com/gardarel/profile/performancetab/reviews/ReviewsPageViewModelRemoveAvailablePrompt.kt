/*
 * Filters the given reservation out of the cached available prompts, keeping null data null, and
 * adds its id to hiddenPromptIds.
 */
package com.gardarel.profile.performancetab.reviews

import com.gardarel.neighborutils.mapNullableData

internal suspend fun ReviewsPageViewModel.removeAvailablePromptFromLocalList(reservationId: Int) {
    availablePrompts.value = availablePrompts.value?.mapNullableData { data ->
        data?.copy(page = data.page.filterNot { it.reservationId == reservationId })
    }
    hiddenPromptIds.value = hiddenPromptIds.value.orEmpty() + reservationId
}
