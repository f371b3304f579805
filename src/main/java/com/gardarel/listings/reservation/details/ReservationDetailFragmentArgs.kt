/*
 * Carries the reservation detail screen's single boolean argument to and from a Bundle under the
 * key startApprovalWhenLaunched. toBundle always writes it; fromBundle reads it back and falls
 * back to false when the key is absent, matching the constructor default.
 */
package com.gardarel.listings.reservation.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationDetailFragmentArgs(
    val startApprovalWhenLaunched: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putBoolean("startApprovalWhenLaunched", this.startApprovalWhenLaunched)
    }

    @Suppress("Deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationDetailFragmentArgs {
            bundle.classLoader = ReservationDetailFragmentArgs::class.java.classLoader
            return ReservationDetailFragmentArgs(
                if (bundle.containsKey("startApprovalWhenLaunched")) {
                    bundle.getBoolean("startApprovalWhenLaunched")
                } else {
                    false
                }
            )
        }
    }
}
