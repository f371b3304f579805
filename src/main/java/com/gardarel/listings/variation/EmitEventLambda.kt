package com.gardarel.listings.variation

/**
 * Transient no-arg lambda that emits [ListingVariationViewModel.Event.Finish]
 * on [ListingVariationViewModel.events].
 */
class EmitEventLambda(private val viewModel: ListingVariationViewModel) : () -> Unit {
    /** Pushes [ListingVariationViewModel.Event.Finish] onto [ListingVariationViewModel.events]. */
    override fun invoke() {
        // Only the event is set; no other view model state changes before Finish.
        viewModel.events.value = ListingVariationViewModel.Event.Finish
    }
}
