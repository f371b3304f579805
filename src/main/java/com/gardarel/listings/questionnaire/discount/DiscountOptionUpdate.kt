/*
 * Stores the chosen discount in the listing state, raises the saved event in some cases, and
 * advances when auto-advance is on.
 */
package com.gardarel.listings.questionnaire.discount

internal class DiscountOptionUpdate(
    private val viewModel: LQDiscountViewModel,
    private val discount50Off: Boolean
) {
    operator fun invoke() {
        viewModel.listingLiveData.value?.let { currentState ->
            viewModel.listingData.value = currentState.copy(discount50Off = discount50Off)
            // The event fires when no choice was stored before, or, below, whenever the new choice
            // is false.
            if (currentState.discount50Off == null) {
                viewModel.discountSavedEvent.value = true
            }
            if (!discount50Off) {
                viewModel.discountSavedEvent.value = true
            }
            if (viewModel.autoAdvance) {
                viewModel.logger.log("autoAdvance")
                viewModel.advance()
            }
        }
    }
}
