/*
 * Navigation directions from the reservation detail screen to the host cancel screen, carrying one
 * Reservation that the arguments getter packs into a Bundle under the key reservation.
 */
package app.reservation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.models.Reservation
import java.io.Serializable

data class ActionToHostCancelReservation(
    val reservation: Reservation,
) : NavDirections {
    override val actionId: Int = R.id.action_reservationDetailFragment_to_hostCancelReservationFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val bundle = Bundle()
            // The check is on the declared class, so every instance takes the same branch;
            // Parcelable is chosen when both interfaces are present.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                bundle.putParcelable("reservation", reservation as Parcelable)
            } else {
                // If Reservation implements neither interface, building the arguments throws
                // instead of producing a bundle without the reservation.
                if (!Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                    throw UnsupportedOperationException(
                        Reservation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("reservation", reservation as Serializable)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionReservationDetailFragmentToHostCancelReservationFragment(reservation=$reservation)"
}
