/*
 * Navigation action that carries a reservation id and a listing to the edit-vehicle-info
 * destination. It builds a new argument Bundle each time arguments is read. The listing is stored
 * as Parcelable or Serializable, chosen by checking the Listing class itself rather than the
 * instance. equals and hashCode use both fields, so two actions with equal arguments count as
 * equal.
 */
package app.rentals.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.models.Listing
import java.io.Serializable

class ActionRentalDetailToEditVehicleInfo(val reservationId: Int, val listing: com.gardarel.models.Listing) : NavDirections {
    override val actionId: Int = R.id.action_rentalDetail_to_editVehicleInfo
    override val arguments: Bundle
        get() {
            val returnBundle = Bundle()
            returnBundle.putInt("reservationId", reservationId)
            // Parcelable is checked first, so a Listing class that implements both interfaces is
            // stored as Parcelable under the key listing.
            if (Parcelable::class.java.isAssignableFrom(Listing::class.java)) {
                returnBundle.putParcelable("listing", listing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Listing::class.java)) {
                returnBundle.putSerializable("listing", listing as Serializable)
            } else {
                // This is thrown when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(Listing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return returnBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRentalDetailToEditVehicleInfo) return false
        if (!reservationId.equals(other.reservationId)) return false
        if (!listing.equals(other.listing)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reservationId.hashCode()
        result = 31 * result + listing.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRentalDetailToEditVehicleInfo(reservationId=$reservationId, listing=$listing)"
    }
}
