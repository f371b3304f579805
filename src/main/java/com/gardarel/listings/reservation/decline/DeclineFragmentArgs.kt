/*
 * Holds the navigation argument for the decline screen, a nullable Reservation, and converts it to
 * and from a Bundle under the key "reservation". toBundle chooses putParcelable or putSerializable
 * by checking the Reservation class at runtime. fromBundle reads the same key back, and the
 * fragment reaches it through navArgs.
 */
package com.gardarel.listings.reservation.decline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import java.io.Serializable

data class DeclineFragmentArgs(
    val reservation: Reservation?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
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
        fun fromBundle(bundle: Bundle): DeclineFragmentArgs {
            // Sets the class loader so the bundle can unparcel the Reservation class.
            bundle.classLoader = DeclineFragmentArgs::class.java.classLoader
            val __reservation : Reservation?
            if (bundle.containsKey("reservation")) {
                if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
                        Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                    // bundle.get returns whichever kind toBundle stored, so one cast covers both
                    // branches.
                    __reservation = bundle.get("reservation") as Reservation?
                } else {
                    throw UnsupportedOperationException(Reservation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
            }
            return DeclineFragmentArgs(__reservation)
        }
    }
}
