package com.gardarel.listings.variation

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Loading
import kotlinx.coroutines.launch

/**
 * Starts loading restrictions into [EditVariationViewModel.restrictionsResource]
 * by calling [loadAllRestrictions] in the [EditVariationViewModel.viewModelScope].
 */
internal fun EditVariationViewModel.startRestrictionsLoad() {
    // This is set before the coroutine starts, so observers see Loading immediately and earlier
    // data is cleared.
    restrictionsResource.value = Loading(null)
    viewModelScope.launch {
        loadAllRestrictions()
    }
}
