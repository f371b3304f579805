/*
 * Carries the Reservation navigation argument to and from a Bundle under the key "reservation". It
 * is stored as Parcelable when the type implements that, otherwise as Serializable, and any other
 * type is rejected with an exception.
 */
package com.gardarel.rentals.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RentalsCancelReasonFragmentArgs(
    val reservation: Reservation
) : NavArgs {
    /**
     * The casts run only after isAssignableFrom has confirmed the type, so the warning is
     * suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putParcelable("reservation", this.reservation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
            result.putSerializable("reservation", this.reservation as Serializable)
        } else {
            throw UnsupportedOperationException(Reservation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentalsCancelReasonFragmentArgs {
            // Uses this class's loader so that a Parcelable reservation can be unmarshalled.
            bundle.classLoader = RentalsCancelReasonFragmentArgs::class.java.classLoader
            val __reservation : Reservation?
            if (bundle.containsKey("reservation")) {
                if (Parcelable::class.java.isAssignableFrom(Reservation::class.java) ||
                        Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                    // A stored null passes this cast to Reservation? and is rejected just below.
                    __reservation = bundle.get("reservation") as Reservation?
                } else {
                    throw UnsupportedOperationException(Reservation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reservation == null) {
                    throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
            }
            return RentalsCancelReasonFragmentArgs(__reservation)
        }
    }
}
