/*
 * Reads the host end reservation screen's required argument back out of a navigation Bundle.
 */
package app.reservation.hostend

import android.os.Bundle
import android.os.Parcelable
import com.gardarel.models.Reservation
import java.io.Serializable
import androidx.navigation.NavArgs

data class HostEndReservationFragmentArgs(
  val reservation: Reservation
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HostEndReservationFragmentArgs {
      // Sets the class loader so that the stored Reservation can be unmarshalled with the app's
      // classes.
      bundle.setClassLoader(HostEndReservationFragmentArgs::class.java.classLoader)
      // Each path below either assigns a non-null Reservation or throws. A missing key or a stored
      // null gives IllegalArgumentException, and a type that is neither Parcelable nor
      // Serializable gives UnsupportedOperationException.
      val __reservation : Reservation?
      if (bundle.containsKey("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
            Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
          __reservation = bundle.get("reservation") as Reservation?
        } else {
          throw UnsupportedOperationException(Reservation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reservation == null) {
          throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
      }
      return HostEndReservationFragmentArgs(__reservation)
    }
  }
}
