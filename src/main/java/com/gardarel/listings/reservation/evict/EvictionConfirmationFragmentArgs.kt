/*
 * Holds the arguments of the eviction confirmation screen, which receives the action built in
 * HostEndReservationFragmentDirections. toBundle writes the reservation under "reservation" the
 * same way that action does, and fromBundle reads it back. The key must be present, though its
 * value may be null.
 */
package com.gardarel.listings.reservation.evict

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import java.io.Serializable

data class EvictionConfirmationFragmentArgs(
  val reservation: Reservation?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EvictionConfirmationFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal the Reservation type.
      bundle.classLoader = EvictionConfirmationFragmentArgs::class.java.classLoader
      val __reservation : Reservation?
      if (bundle.containsKey("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
            Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
          // Parcelable and Serializable values are both read with a plain get and a cast, so a
          // stored null yields a null reservation.
          __reservation = bundle.get("reservation") as Reservation?
        } else {
          throw UnsupportedOperationException(Reservation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here, while a present key holding null does not.
        throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
      }
      return EvictionConfirmationFragmentArgs(__reservation)
    }
  }
}
