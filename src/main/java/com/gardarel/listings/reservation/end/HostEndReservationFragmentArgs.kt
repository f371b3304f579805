/*
 * Carries the two required navigation arguments, a Reservation and the renter User, and converts
 * them to and from a Bundle. toBundle writes each value under a fixed key, and fromBundle reads
 * the same keys back, so the strings "reservation" and "renter" must stay identical on both sides.
 * Neither direction returns partial data: both throw when a type supports neither Parcelable nor
 * Serializable. fromBundle also throws when a key is missing or holds null.
 */
package com.gardarel.listings.reservation.end

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.gardarel.models.Reservation
import com.gardarel.models.User

import java.io.Serializable

public data class HostEndReservationFragmentArgs(
  public val reservation: Reservation,
  public val renter: User
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored as
    // Parcelable. The test is on the declared class, not the instance, so it gives the same answer
    // on every call.
    if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
      result.putParcelable("reservation", this.reservation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
      result.putSerializable("reservation", this.reservation as Serializable)
    } else {
      throw UnsupportedOperationException(Reservation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("renter", this.renter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("renter", this.renter as Serializable)
    } else {
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HostEndReservationFragmentArgs {
      // Puts this class's loader on the bundle so that the app's own Parcelable or Serializable
      // classes can be found when the stored values are read back.
      bundle.setClassLoader(HostEndReservationFragmentArgs::class.java.classLoader)
      val __reservation : Reservation?
      if (bundle.containsKey("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
            Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
          __reservation = bundle.get("reservation") as Reservation?
        } else {
          throw UnsupportedOperationException(Reservation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is also refused, because both constructor
        // parameters are non-null.
        if (__reservation == null) {
          throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
      }
      val __renter : User?
      if (bundle.containsKey("renter")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          __renter = bundle.get("renter") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__renter == null) {
          throw IllegalArgumentException("Argument \"renter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renter\" is missing and does not have an android:defaultValue")
      }
      return HostEndReservationFragmentArgs(__reservation, __renter)
    }
  }
}
