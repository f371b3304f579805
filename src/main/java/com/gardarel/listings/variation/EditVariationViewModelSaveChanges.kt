package com.gardarel.listings.variation

import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.listings.variation.EditVariationViewModel.Event
import com.gardarel.listings.variation.EditVariationViewModel.Mode
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success

/**
 * Saves all variation changes from local state back APIs via the repository.
 *
 * Steps:
 * 1. Resets [saveResource] to Loading state.
 * 2. Gathers current variation map, selected variations, and selected features.
 * 3. Calls repository update method (edit mode) or create method (create mode).
 * 4. Emits events:
 *    - [Event.Saved] followed by [Event.Close] on success.
 *    - [Event.Error] on failure.
 *
 * Always updates [saveResource] with the final state of the operation.
 */
internal suspend fun EditVariationViewModel.saveChanges() {
    // saveResource is overwritten with the result at the end, whatever it is.
    AuthProviderHelper.resetToLoading(null, saveResource)
    // Null states become empty collections, so the save proceeds with empty input instead of
    // stopping here.
    val variationMap = variationMap.value.orEmpty()
    val variations = selectedVariations.value.orEmpty()
    val features = selectedFeatures.value.orEmpty()

    // Any mode other than Edit creates new variations.
    val result = if (mode == Mode.Edit) {
        variationRepository.updateVariations(
            variationMap,
            variations,
            features,
            null
        )
    } else {
        variationRepository.createVariations(
            variationMap,
            variations,
            features
        )
    }
    // Saved is emitted before Close. A result that is neither Success nor Failure emits no event.
    if (result is Success) {
        events.value = Event.Saved
        events.value = Event.Close
    } else if (result is Failure) {
        events.value = Event.Error(ErrorUtils.toUiError(result, null))
    }
    saveResource.value = result
}
