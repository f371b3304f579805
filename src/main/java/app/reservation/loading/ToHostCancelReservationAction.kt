/*
 * Navigation direction from the loading screen to the host cancel screen, carrying the reservation
 * as its only argument.
 */
package app.reservation.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.models.Reservation

data class ToHostCancelReservationAction(val reservation: Reservation) : NavDirections {

   
    /**
     * The action id is fixed, and only the reservation varies between instances.
     */
    override val actionId: Int = R.id.action_reservationInitialLoadingFragment_to_hostCancelReservationFragment

   
    /**
     * Builds a new Bundle on each read, with the reservation under the key "reservation".
     * Parcelable is tried first, then Serializable. If Reservation implements neither, reading
     * arguments throws instead of navigating without the reservation.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putParcelable("reservation", this.reservation as Parcelable)
        } else if ( java.io.Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putSerializable("reservation", this.reservation as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Reservation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Names the action and the reservation, matching the data class's equality fields.
     */
    override fun toString(): String {
        return "ActionReservationInitialLoadingFragmentToHostCancelReservationFragment(reservation=$reservation)"
    }

}
