/*
 * Carries the required reservationId navigation argument and converts it to and from a Bundle.
 * Both directions use the same "reservationId" key.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class RentalDetailFragmentArgs(
    val reservationId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("reservationId", this.reservationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentalDetailFragmentArgs {
            // Sets this class's loader on the bundle before any values are read.
            bundle.classLoader = RentalDetailFragmentArgs::class.java.classLoader
            val __reservationId : Int
            // The key must be present. A stored value of 0 is still accepted, but a missing key
            // throws IllegalArgumentException.
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getInt("reservationId")
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return RentalDetailFragmentArgs(__reservationId)
        }
    }
}
