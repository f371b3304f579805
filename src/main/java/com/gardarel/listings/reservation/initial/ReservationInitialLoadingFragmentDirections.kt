/*
 * Builds the two navigation actions that leave the initial reservation loading screen, each
 * pairing a navigation-graph action id with a Bundle of arguments. Callers use only the companion
 * factories, which return private data classes typed as NavDirections. Each read of arguments
 * builds a new Bundle.
 */
package com.gardarel.listings.reservation.initial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.listings.R
import com.gardarel.models.Reservation
import java.io.Serializable

class ReservationInitialLoadingFragmentDirections private constructor() {
    private data class ActionReservationInitialLoadingFragmentToReservationDetailFragment(
        val startApprovalWhenLaunched: Boolean = false,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationInitialLoadingFragment_to_reservationDetailFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The detail screen reads this key; when the factory default of false is used, the
                // screen opens without starting approval.
                result.putBoolean("startApprovalWhenLaunched", this.startApprovalWhenLaunched)
                return result
            }
    }

    private data class ActionReservationInitialLoadingFragmentToDeclineFragment(
        val reservation: Reservation?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationInitialLoadingFragment_to_declineFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // The check is made on the declared class, not on the value, so a null
                    // reservation still takes the matching branch and is stored as null under the
                    // key.
                    Parcelable::class.java.isAssignableFrom(Reservation::class.java) -> {
                        result.putParcelable("reservation", this.reservation as? Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Reservation::class.java) -> {
                        result.putSerializable("reservation", this.reservation as? Serializable)
                    }
                    else -> throw
                    UnsupportedOperationException(Reservation::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionReservationInitialLoadingFragmentToReservationDetailFragment(
            startApprovalWhenLaunched: Boolean = false,
        ): NavDirections =
            ActionReservationInitialLoadingFragmentToReservationDetailFragment(startApprovalWhenLaunched)

        fun actionReservationInitialLoadingFragmentToDeclineFragment(reservation: Reservation?):
                NavDirections = ActionReservationInitialLoadingFragmentToDeclineFragment(reservation)
    }
}
