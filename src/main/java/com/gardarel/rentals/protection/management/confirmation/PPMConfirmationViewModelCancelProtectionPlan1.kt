/*
 * Cancels the reservation's protection plan. cancelState first goes through
 * AuthProviderHelper.markLoading, a Success emits Completed, and any other result is stored in
 * cancelState.
 */
package com.gardarel.rentals.protection.management.confirmation

import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.repositories.Success

internal suspend fun PPMConfirmationViewModel.cancelProtectionPlan() {
    AuthProviderHelper.markLoading(null, cancelState)
    val result = reservationRepository.cancelProtectionPlan(state.reservation.id)
    if (result is Success) {
        events.value = PPMConfirmationViewModel.Event.Completed
    } else {
        cancelState.value = result
    }
}
