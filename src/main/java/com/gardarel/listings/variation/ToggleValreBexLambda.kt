package com.gardarel.listings.variation

/**
 * Flips [ListingVariationViewModel.valreBexNoticeDismissed]. When it was
 * set before the flip, the list is also asked to scroll to the top.
 */
class ToggleValreBexLambda(private val viewModel: ListingVariationViewModel) : () -> Unit {
    /** Flips [ListingVariationViewModel.valreBexNoticeDismissed]. */
    override fun invoke() {
        // Read before the flip; null counts as not dismissed.
        val wasDismissed = viewModel.valreBexNoticeDismissed.value ?: false
        // null becomes true, true becomes false, false becomes true.
        viewModel.valreBexNoticeDismissed.value = viewModel.valreBexNoticeDismissed.value?.not() ?: true
        if (wasDismissed) {
            // Only un-dismissing scrolls, when true turns false.
            viewModel.events.value = ListingVariationViewModel.Event.ScrollToTop
        }
    }
}
