/*
 * Switches the reservation's protection plan to the chosen selection. subscribeState goes through
 * markLoading, and updateProtectionPlan gets the reservation, plan and quote ids. A Success emits
 * Completed, and anything else is stored in subscribeState.
 */
package com.gardarel.rentals.protection.management.confirmation

import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.repositories.Success
import protectionplan.PlanChoice

internal suspend fun PPMConfirmationViewModel.subscribeProtectionPlan(newPlanSelection: PlanChoice.PlanSelection) {
    AuthProviderHelper.markLoading(null, subscribeState)
    val result = reservationRepository.updateProtectionPlan(
        state.reservation.id,
        newPlanSelection.plan.id,
        state.quotes.id
    )
    if (result is Success) {
        events.value = PPMConfirmationViewModel.Event.Completed
    } else {
        subscribeState.value = result
    }
}
