/*
 * Navigation action from the host end reservation screen to the eviction confirmation screen,
 * which packs the optional reservation into a Bundle under the key reservation.
 */
package app.reservation.hostend

import android.os.Bundle
import android.os.Parcelable
import app.navigation3.ArgsHolder
import com.gardarel.models.Reservation
import java.io.Serializable

data class ActionHostEndReservationFragmentToEvictionConfirmationFragment(
  val reservation: Reservation?
) : ArgsHolder {
  override val destinationId : Int = com.gardarel.js.R.id.action_hostEndReservationFragment_to_evictionConfirmationFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The declared Reservation class is checked each time arguments is read. Parcelable takes
      // priority over Serializable, and a class that is neither throws.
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
