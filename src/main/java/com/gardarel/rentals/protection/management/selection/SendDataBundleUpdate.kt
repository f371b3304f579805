/*
 * Builds the confirmed protection-plan state from the loaded quotes, the current plan choice and
 * the reservation, and emits it as a Confirmed event.
 */
package com.gardarel.rentals.protection.management.selection

import protectionplan.ProtectionPlanState

internal fun PPMSelectionViewModel.sendDataBundleUpdate() {
    val reservation = quoteLiveData.value?.data
    val plan = planSelectionLiveData.value
    val reservationData = reservationLiveData.value?.data

    // If any of the three values is missing, for example before loadPage has finished, nothing is
    // emitted; originalSelection takes whatever value selectedPlan holds.
    if (reservation != null && plan != null && reservationData != null) {
        eventLiveData.value =
            PPMSelectionViewModel.Event.Confirmed(
                selected =
                    ProtectionPlanState(
                        reservation = reservationData,
                        originalSelection = selectedPlan,
                        currentSelection = plan,
                        allQuotes = reservation
                    )
            )
    }
}
