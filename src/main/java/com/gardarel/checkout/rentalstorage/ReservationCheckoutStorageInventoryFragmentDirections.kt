/*
 * Exposes the navigation actions leaving the storage inventory screen, each as an argument-free
 * ActionOnlyNavDirections around a generated action id. The private constructor leaves the
 * companion's functions as the only entry point. Each call builds a new directions object holding
 * only that id.
 */
package com.gardarel.checkout.rentalstorage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.checkout.R

class ReservationCheckoutStorageInventoryFragmentDirections private constructor() {
  companion object {
    fun actionRentalStorageToRentalNeeds(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalStorage_to_rentalNeeds)

    fun actionReservationCheckoutStorageInventoryFragmentToCOProtectionPlansFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_reservationCheckoutStorageInventoryFragment_to_COProtectionPlansFragment)

    fun actionReservationCheckoutStorageInventoryFragmentToReservationCheckoutConfirmAndPayFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_reservationCheckoutStorageInventoryFragment_to_reservationCheckoutConfirmAndPayFragment)
  }
}
