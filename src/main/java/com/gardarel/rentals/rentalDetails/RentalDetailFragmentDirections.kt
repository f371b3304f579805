/*
 * Builds navigation actions leading out of the rental detail screen for the Navigation component,
 * each factory pairing an action ID with its arguments. Five actions carry no arguments and use
 * ActionOnlyNavDirections; the payment edit action wraps the reservation ID in a private data
 * class.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.rentals.R

/**
 * The private constructor leaves the companion's factories as the only way to get directions.
 */
class RentalDetailFragmentDirections private constructor() {
  companion object {
    public fun actionRentalDetailToRentalInventory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalDetail_to_rentalInventory)

    public fun actionRentalDetailToEditPayment(reservationId: Int): NavDirections =
        ActionRentalDetailToEditPayment(reservationId)

    public fun actionRentalDetailFragmentToRentalCancelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalDetailFragment_to_rentalCancelFragment)

    public fun actionRentalDetailToPriceDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalDetail_to_priceDetails)

    public fun actionRentalDetailToElreTia(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalDetail_to_elreTia)

    public fun actionRentalDetailFragmentToSelectedProtectionPlanInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rentalDetailFragment_to_selectedProtectionPlanInfoFragment)
  }

  /**
   * Being a data class, two instances with the same reservationId compare equal.
   */
  private data class ActionRentalDetailToEditPayment(
    public val reservationId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rentalDetail_to_editPayment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, holding only the reservation ID.
        val result = Bundle()
        // The receiving destination reads the value back under this exact key string.
        result.putInt("reservationId", this.reservationId)
        return result
      }
  }
}
