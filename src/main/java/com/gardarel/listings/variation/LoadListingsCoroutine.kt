package com.gardarel.listings.variation

import factory.setupViewModel
import app.review.Success

/**
 * Saves the current variations: depending on `viewModel.mode` it calls
 * [SaveUseCase.splitListing] or [SaveUseCase.submitVariationEdits], emits
 * [ListingVariationViewModel.Event.SetResultOK] and
 * [ListingVariationViewModel.Event.Finish] on success and assigns
 * `viewModel.loadResult.value`.
 */
class LoadListingsCoroutine(private val viewModel: ListingVariationViewModel) {
    /** Routes the save to splitListing or submitVariationEdits based on viewModel.mode, then emits ResultOK + Finish events on success and assigns viewModel.loadResult.value. */
    suspend operator fun invoke() {
        setupViewModel(viewModel.loadResult)
        // split is true only in EditMode, which takes submitVariationEdits; every other mode calls
        // splitListing.
        val split = viewModel.mode == ListingVariationViewModel.Mode.EditMode
        // Missing live values become empty collections, so the save still runs with empty input.
        val currentActive = viewModel.variationsByIdLive.value ?: emptyMap()
        var variations = viewModel.stagedVariations.value ?: emptyList()
        var draftIds = viewModel.targetStatuses.value ?: emptyList()
        val result = if (!split) {
            viewModel.saveUseCase.splitListing(currentActive, variations, draftIds)
        } else {
            viewModel.saveUseCase.submitVariationEdits(currentActive, variations, draftIds, null)
        }
        if (result is Success) {
            // Events go out only on Success, with SetResultOK before Finish.
            viewModel.events.value = ListingVariationViewModel.Event.SetResultOK
            viewModel.events.value = ListingVariationViewModel.Event.Finish
        }
        // Assigned after the events, and on failure as well.
        viewModel.loadResult.value = result
    }
}
