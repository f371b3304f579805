/*
 * Converts the two required navigation arguments between a Bundle and typed fields. toBundle
 * stores the reservation as Parcelable or Serializable, depending on what the Reservation class
 * implements, and stores the transfers as a parcelable array. fromBundle reverses this, throwing
 * IllegalArgumentException for a missing or null value and UnsupportedOperationException if
 * Reservation is neither Parcelable nor Serializable.
 */
package com.gardarel.earnings.reservationpayouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import com.gardarel.models.Transfer
import java.io.Serializable

data class ReservationPayoutsFragmentArgs(
  val reservation: Reservation,
  val transfers: Array<Transfer>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is picked from Reservation's declared class rather than the instance, so every
    // call takes the same path.
    if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
      result.putParcelable("reservation", this.reservation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
      result.putSerializable("reservation", this.reservation as Serializable)
    } else {
      throw UnsupportedOperationException(Reservation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This call relies on Transfer being Parcelable.
    result.putParcelableArray("transfers", this.transfers)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReservationPayoutsFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel the app's own model
      // classes.
      bundle.classLoader = ReservationPayoutsFragmentArgs::class.java.classLoader
      val __reservation : Reservation?
      if (bundle.containsKey("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
            Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
          // bundle.get returns the value whichever way it was stored, so one cast covers both
          // forms.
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
      val __transfers : Array<Transfer>?
      if (bundle.containsKey("transfers")) {
        val transfersArray = bundle.getParcelableArray("transfers")
        if (transfersArray != null) {
          // getParcelableArray returns Array<Parcelable>, so each element is cast to Transfer and
          // copied into a new typed array. Any element of another type throws ClassCastException.
          __transfers = transfersArray.map {
            it as Transfer
          }.toTypedArray()
        } else {
          __transfers = null
        }
        if (__transfers == null) {
          throw IllegalArgumentException("Argument \"transfers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transfers\" is missing and does not have an android:defaultValue")
      }
      return ReservationPayoutsFragmentArgs(__reservation, __transfers)
    }
  }
}
