/*
 * Builds the navigation directions for the two exits from the rental duration screen. Each one
 * carries only its action ID and no arguments.
 */
package com.gardarel.checkout.rentalduration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.checkout.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ReservationRentalDurationFragmentDirections private constructor() {
    companion object {
        fun actionRentalDurationToRentalStorage(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_rentalDuration_to_rentalStorage)

        fun actionReservationRentalDurationFragmentToCODmvItemsFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_reservationRentalDurationFragment_to_CODmvItemsFragment)
    }
}
