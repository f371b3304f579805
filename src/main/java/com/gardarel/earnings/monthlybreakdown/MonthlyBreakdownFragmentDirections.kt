/*
 * Builds the navigation action from the monthly breakdown screen to the reservation payouts
 * screen, carrying one reservation and its transfers. Callers reach it only through the companion
 * factory, which returns the private data class as plain NavDirections; that class supplies the
 * fixed action id and builds a new argument Bundle each time arguments is read.
 */
package com.gardarel.earnings.monthlybreakdown

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.earnings.R
import com.gardarel.models.Reservation
import com.gardarel.models.Transfer
import java.io.Serializable

class MonthlyBreakdownFragmentDirections private constructor() {
  private data class ActionMonthlyBreakdownFragmentToReservationPayoutsFragment(
    val reservation: Reservation,
    val transfers: Array<Transfer>,
  ) : NavDirections {
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The reservation is stored as Parcelable if its class implements that, otherwise as
        // Serializable; if it implements neither, reading arguments throws, so the failure appears
        // at navigation time rather than at construction.
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
          result.putParcelable("reservation", this.reservation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
          result.putSerializable("reservation", this.reservation as Serializable)
        } else {
          throw UnsupportedOperationException(Reservation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("transfers", this.transfers)
        return result
      }

    override val actionId: Int =
        R.id.action_monthlyBreakdownFragment_to_reservationPayoutsFragment
  }

  companion object {
    fun actionMonthlyBreakdownFragmentToReservationPayoutsFragment(reservation: Reservation,
        transfers: Array<Transfer>): NavDirections =
        ActionMonthlyBreakdownFragmentToReservationPayoutsFragment(reservation, transfers)
  }
}
