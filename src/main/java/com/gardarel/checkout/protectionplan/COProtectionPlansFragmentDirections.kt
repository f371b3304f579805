/*
 * Supplies Navigation directions away from the protection plans fragment through its companion,
 * since the constructor is private.
 */
package com.gardarel.checkout.protectionplan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.checkout.R

class COProtectionPlansFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    fun actionCOProtectionPlansFragmentToReservationCheckoutConfirmAndPayFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_COProtectionPlansFragment_to_reservationCheckoutConfirmAndPayFragment)
  }
}
