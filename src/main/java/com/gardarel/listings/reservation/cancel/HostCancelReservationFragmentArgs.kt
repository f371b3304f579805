/*
 * Converts the two cancellation arguments to and from a Bundle for Navigation. toBundle decides at
 * runtime whether each model class is Parcelable or Serializable and stores it under "reservation"
 * or "renter". fromBundle reads those same keys back, so the key strings on both sides must stay
 * identical. Both arguments are required: a missing key, a null value, or a model class
 * implementing neither interface throws.
 */
package com.gardarel.listings.reservation.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import com.gardarel.models.User
import java.io.Serializable

/**
 * Navigation arguments for the host reservation cancellation screen, carrying the [Reservation]
 * being cancelled and its renter.
 */
data class HostCancelReservationFragmentArgs(
    val reservation: Reservation,
    val renter: User,
) : NavArgs {
    /**
     * The casts below only run inside the branch that has already checked the interface, so the
     * compiler's warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putParcelable("reservation", this.reservation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putSerializable("reservation", this.reservation as Serializable)
        } else {
            throw UnsupportedOperationException(
                Reservation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("renter", this.renter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("renter", this.renter as Serializable)
        } else {
            throw UnsupportedOperationException(
                User::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HostCancelReservationFragmentArgs {
            // Gives the Bundle this app's class loader so it can rebuild the app's model classes
            // when reading them back.
            bundle.classLoader = HostCancelReservationFragmentArgs::class.java.classLoader
            val __reservation: Reservation?
            if (bundle.containsKey("reservation")) {
                if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
                    Serializable::class.java.isAssignableFrom(Reservation::class.java)
                ) {
                    // The stored value is cast to Reservation?, so a value of another type under
                    // this key throws ClassCastException.
                    __reservation = bundle.get("reservation") as Reservation?
                } else {
                    throw UnsupportedOperationException(
                        Reservation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__reservation == null) {
                    throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle lacking the key cannot produce args.
                throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
            }
            val __renter: User?
            if (bundle.containsKey("renter")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)
                ) {
                    // Same cast rule as for the reservation: another type under "renter" throws
                    // ClassCastException.
                    __renter = bundle.get("renter") as User?
                } else {
                    throw UnsupportedOperationException(
                        User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__renter == null) {
                    throw IllegalArgumentException("Argument \"renter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renter\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known non-null here, because every null or missing path above has
            // thrown.
            return HostCancelReservationFragmentArgs(__reservation, __renter)
        }
    }
}
