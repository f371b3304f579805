/*
 * Moves one reservation id through an Android Bundle: toBundle writes it under "reservationId",
 * and fromBundle reads that same key back, so the two keys must match.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPaymentFragmentArgs(
    val reservationId: Int,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("reservationId", this@EditPaymentFragmentArgs.reservationId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):EditPaymentFragmentArgs {
            bundle.classLoader = EditPaymentFragmentArgs::class.java.classLoader
            // getInt returns 0 for an absent key, so a missing id is rejected here and never read
            // as 0.
            if (!bundle.containsKey("reservationId")) {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            return EditPaymentFragmentArgs(
                reservationId = bundle.getInt("reservationId",)
            )
        }
    }
}
