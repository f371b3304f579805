/*
 * Navigation directions from the reservation detail screen to the SolsaVik screen, carrying a
 * whole ReservationDataBundle; ShowDeclineNavigationLambda builds one from the view model's
 * current bundle and wraps it in a navigation event.
 */
package app.reservation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import java.io.Serializable

data class ActionToSolsaVik(
    val reservationDataBundle: ReservationDataBundle,
) : NavDirections {
    override val actionId: Int = R.id.action_reservationDetailFragment_to_solsaVikFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val bundle = Bundle()
            // The branch depends only on the ReservationDataBundle class, so it is the same for
            // every instance, and Parcelable is used if it applies.
            if (Parcelable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
                bundle.putParcelable("reservationDataBundle", reservationDataBundle as Parcelable)
            } else {
                // With neither interface, reading arguments throws, so navigation built from this
                // object fails before the destination receives anything.
                if (!Serializable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
                    throw UnsupportedOperationException(
                        ReservationDataBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("reservationDataBundle", reservationDataBundle as Serializable)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionReservationDetailFragmentToSolsaVikFragment(reservationDataBundle=$reservationDataBundle)"
}
