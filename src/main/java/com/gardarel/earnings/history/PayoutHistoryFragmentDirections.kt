/*
 * Builds the navigation action from the payout history screen to the reservation payouts screen.
 * Callers get it as a NavDirections from the companion factory. Navigation then reads actionId and
 * the arguments Bundle, which is rebuilt from the stored reservation and transfers on every
 * access.
 */
package com.gardarel.earnings.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.earnings.R
import com.gardarel.models.Reservation
import com.gardarel.models.Transfer
import java.io.Serializable

class PayoutHistoryFragmentDirections private constructor() {
    private data class ActionPayoutHistoryFragmentToReservationPayoutsFragment(
        val reservation: Reservation,
        val transfers: Array<Transfer>
    ) : NavDirections {
        override val actionId: Int = R.id.action_payoutHistoryFragment_to_reservationPayoutsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as a Parcelable. A type that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                result.putParcelable("reservation", this.reservation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                result.putSerializable("reservation", this.reservation as Serializable)
            } else {
                throw UnsupportedOperationException(Reservation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiving side must read the same "reservation" and "transfers" keys that are
            // used here.
            result.putParcelableArray("transfers", this.transfers)
            return result
        }
    }
    companion object {
        fun actionPayoutHistoryFragmentToReservationPayoutsFragment(reservation: Reservation,
        transfers: Array<Transfer>): NavDirections =
        ActionPayoutHistoryFragmentToReservationPayoutsFragment(reservation, transfers)
    }
}
