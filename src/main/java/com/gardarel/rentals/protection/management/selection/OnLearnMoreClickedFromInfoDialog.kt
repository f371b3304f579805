/*
 * Emits a learn-more event for a fixed help page URL, with a suffix built from the reservation's
 * short reference appended.
 */
package com.gardarel.rentals.protection.management.selection

import com.gardarel.neighborutils.NeighborUrlHelper

internal fun PPMSelectionViewModel.onLearnMoreClickedFromInfoDialog() {
    eventLiveData.value =
        PPMSelectionViewModel.Event.LearnMore(
            "https://help.rentals.example/renter-property-protection-plan-BynvvnkcK${NeighborUrlHelper.urlSuffix(reservationArgs.shortReference)}"
        )
}
