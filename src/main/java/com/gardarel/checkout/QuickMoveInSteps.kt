/*
 * Applies quick move-in changes to shared presenter state once listing metadata is known.
 */
package com.gardarel.checkout

import com.gardarel.models.ListingMetadataItem

/**
 * Removes [FlowStep.TellUsMoreStep] from the checkout steps when the listing is quick move-in
 */
class QuickMoveInSteps(
    private val presenter: ReservationCheckoutPresenter,
    private val steps: List<FlowStep>
) {

    suspend operator fun invoke(data: List<ListingMetadataItem>) {
        // When this check fails, nothing changes and the presenter keeps its earlier steps.
        if (presenter.isQuickMoveIn(data)) {
            presenter.isQuickMoveIn = true
            presenter.stepsList.value = steps.filterNot { it is FlowStep.TellUsMoreStep }
            // The progress maximum equals the filtered step count, so five steps with one
            // TellUsMoreStep give four.
            presenter.maxProgress.value = steps.filterNot { it is FlowStep.TellUsMoreStep }.size
            // If the state is null, the safe call skips the copy and it stays null.
            presenter.reservationStateData.value = presenter.reservationStateData.value?.copy(
                isQuickMoveIn = true
            )
        }
    }
}
