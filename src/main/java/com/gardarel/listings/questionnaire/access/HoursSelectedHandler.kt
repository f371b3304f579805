/*
 * Records a chosen access-hours value in the questionnaire state and, unless auto-save was
 * switched off, launches autoAdvance.
 */
package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessHours
import androidx.lifecycle.viewModelScope
import app.sorting.autoAdvance
import kotlinx.coroutines.launch

class HoursSelectedHandler(
    private val viewModel: AccessViewModel,
) : (ListingAccessHours) -> Unit {
    override fun invoke(hours: ListingAccessHours) {
        // If no state has been loaded yet the pick is dropped. The stored value is
        // hours.paramValue, not the enum itself.
        viewModel.listing.value?.let { state ->
            viewModel.mutableListing.value = state.copy(accessHours = hours.paramValue)

            if (viewModel.autoSaveEnabled) {
                viewModel.viewModelScope.launch { autoAdvance(viewModel) }
            }
        }
    }
}
