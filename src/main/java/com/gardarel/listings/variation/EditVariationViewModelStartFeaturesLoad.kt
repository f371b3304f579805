package com.gardarel.listings.variation

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Loading
import kotlinx.coroutines.launch

/**
 * Starts loading features into [EditVariationViewModel.featuresResource]
 * by calling [loadAllFeatures] in the [EditVariationViewModel.viewModelScope].
 */
internal fun EditVariationViewModel.startFeaturesLoad() {
    // This is set before launching, so observers see Loading at once and any earlier data is
    // cleared.
    featuresResource.value = Loading(null)
    viewModelScope.launch {
        loadAllFeatures()
    }
}
