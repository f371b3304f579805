/*
 * Builds the navigation action from the host end-reservation screen to the eviction confirmation
 * screen, carrying a possibly null reservation. The companion factory returns a data-class
 * NavDirections whose arguments getter packs the reservation into a fresh Bundle under
 * "reservation" on each read.
 */
package com.gardarel.listings.reservation.end

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.listings.R
import com.gardarel.models.Reservation
import java.io.Serializable

class HostEndReservationFragmentDirections private constructor() {
  companion object {
    fun actionHostEndReservationFragmentToEvictionConfirmationFragment(reservation: Reservation?):
        NavDirections =
        ActionHostEndReservationFragmentToEvictionConfirmationFragment(reservation)
  }

  data class ActionHostEndReservationFragmentToEvictionConfirmationFragment(
    val reservation: Reservation?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_hostEndReservationFragment_to_evictionConfirmationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. A type with neither throws only when arguments is read, not when the action is
      // built.
      if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
        result.putParcelable("reservation", this.reservation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
        result.putSerializable("reservation", this.reservation as Serializable?)
      } else {
        throw UnsupportedOperationException(Reservation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
