/*
 * Builds navigation directions away from the tell-us-more checkout screen. Each factory wraps one
 * navigation action id in ActionOnlyNavDirections, so the destinations receive no arguments.
 */
package com.gardarel.checkout.rentalneeds

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.checkout.R

/**
 * The private constructor leaves the companion's factories as the only way to get these
 * directions.
 */
class ReservationCheckoutTellUsMoreFragmentDirections private constructor() {
    companion object {
        fun actionReservationCheckoutTellUsMoreFragmentToCOProtectionPlansFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reservationCheckoutTellUsMoreFragment_to_COProtectionPlansFragment)

        fun actionReservationCheckoutTellUsMoreFragmentToReservationCheckoutConfirmAndPayFragment(
        ): NavDirections =
            ActionOnlyNavDirections(R.id.action_reservationCheckoutTellUsMoreFragment_to_reservationCheckoutConfirmAndPayFragment)
    }
}
