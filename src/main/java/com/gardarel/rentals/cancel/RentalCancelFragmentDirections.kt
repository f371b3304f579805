/*
 * Builds the navigation action from the cancel screen to the cancel-reason screen and packs the
 * reservation into its arguments Bundle. The constructor is private, so callers get the action
 * only through the companion factory.
 */
package com.gardarel.rentals.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.models.Reservation
import com.gardarel.rentals.R
import java.io.Serializable

class RentalCancelFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal reservations compare equal.
   */
  private data class ActionRentalCancelFragmentToRentalsCancelReasonFragment(
    val reservation: Reservation
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_rentalCancelFragment_to_rentalsCancelReasonFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable. A type that implements neither throws only when the arguments are built, not
      // when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
        result.putParcelable("reservation", this.reservation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
        result.putSerializable("reservation", this.reservation as Serializable)
      } else {
        throw UnsupportedOperationException(Reservation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionRentalCancelFragmentToRentalsCancelReasonFragment(reservation: Reservation):
        NavDirections = ActionRentalCancelFragmentToRentalsCancelReasonFragment(reservation)
  }
}
