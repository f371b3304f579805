/*
 * Loads the plan-selection screen. It marks the plan, quote and reservation data as loading,
 * fetches four reservation resources concurrently in the given scope, and works out which plan
 * choice to preselect. selectedPlan is assigned before any LiveData is updated.
 */
package com.gardarel.rentals.protection.management.selection

import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import protectionplan.PlanChoice

internal suspend fun PPMSelectionViewModel.loadPage(scope: CoroutineScope) {
    // Loading states are published first so observers can show progress while the requests run.
    planLiveData.value = Loading(null)
    quoteLiveData.value = Loading(null)
    reservationLiveData.value = Loading(null)

    val planJob = scope.async { reservationRepository.getRentalProtectionPlan(reservationId, true) }
    val quoteJob = scope.async { reservationRepository.getAvailableQuotes(reservationId) }
    val metadataJob =
        scope.async { reservationRepository.getReservationMetadata(reservationId, false) }
    val reservationJob = scope.async { reservationRepository.getReservation(reservationId) }

    // All four requests start before the first await, so they run concurrently; the await order
    // only sets when each result is read.
    val planResult = planJob.await()
    val quoteResult = quoteJob.await()
    val metadataResult = metadataJob.await()
    val reservationResult = reservationJob.await()

    // Preselect the available quote matching the reservation's current plan; without a plan,
    // fall back to whether protection was explicitly declined.
    val planSelection =
        if (planResult is Success && quoteResult is Success) {
            // Example: if the reservation's first plan quote has id 7 and the available quotes
            // include id 7, that quote is preselected; otherwise None is used, and the decline
            // flag is not checked.
            planResult.data?.quotes?.firstOrNull()?.let { systemSelected ->
                quoteResult.data?.quotes?.find { it.id == systemSelected.id }?.let { quote ->
                    PlanChoice.PlanSelection(quote)
                } ?: PlanChoice.None
            }
                ?: metadataResult.data
                    ?.firstOrNull { it.key == "protection_plan_decline" }
                    ?.let { decline ->
                        if (decline.value?.toBoolean() == true) {
                            PlanChoice.Declined
                        } else {
                            PlanChoice.None
                        }
                    }
                    ?: PlanChoice.None
        } else {
            // If either the plan or the quote result is not a Success, nothing is preselected,
            // even when the metadata loaded.
            PlanChoice.None
        }
    selectedPlan = planSelection
    reservationLiveData.value = reservationResult
    planSelectionLiveData.value = planSelection
    planLiveData.value = planResult
    quoteLiveData.value = quoteResult
}
