/*
 * Models the fixed set of reservation states as eleven singleton objects of a sealed class, so a
 * `when` over them can be exhaustive. Each object pairs a raw `value` string with its own
 * `toString(resources)` that looks up a localized label in the Android string resources. The label
 * and `value` need not use the same word: read `value` for the raw text and `toString(resources)`
 * for display.
 */
package com.gardarel.models

import android.content.res.Resources
import com.gardarel.R

/**
 * The reservation statuses
 */
sealed class ReservationStatus(val value: String) {
    /**
     * Overloads rather than overrides Any.toString(), so string templates and plain toString()
     * still give the default object text, not this label; the display text always needs a
     * Resources instance.
     */
    abstract fun toString(resources: Resources): String

    /**
     * The active status reservation.
     */
    object Active : ReservationStatus(value = "Active") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.active)
        }
    }

    /**
     * The approved status reservation.
     */
    object Approved : ReservationStatus(value = "Approved") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.approved)
        }
    }

    /**
     * The pending status reservation.
     */
    object Pending : ReservationStatus(value = "Pending") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.pending)
        }
    }

    /**
     * The denied status reservation.
     */
    object Denied : ReservationStatus(value = "Denied") {
        override fun toString(resources: Resources): String {
            // The label for Denied comes from R.string.declined, so the shown text and `value` use
            // different words.
            return resources.getString(R.string.declined)
        }
    }

    /**
     * The canceled status reservation.
     */
    object Canceled : ReservationStatus(value = "Canceled") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.canceled)
        }
    }


    /**
     * The expired status reservation.
     */
    object Expired : ReservationStatus(value = "Expired") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.expired)
        }
    }

    /**
     * The closed status reservation.
     */
    object Closed : ReservationStatus(value = "Closed") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.closed)
        }
    }

    /**
     * The failed status reservation.
     */
    object Failed : ReservationStatus(value = "Failed") {
        override fun toString(resources: Resources): String {
            // Failed shows the failedPayment string while its `value` stays "Failed".
            return resources.getString(R.string.failedPayment)
        }
    }


    /**
     * The evicted status reservation.
     */
    object Evicted : ReservationStatus(value = "Evicted") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.evicted)
        }
    }

    /**
     * The ended status reservation.
     */
    object Ended : ReservationStatus(value = "Ended") {
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.ended)
        }
    }

    /**
     * The host canceled status reservation.
     */
    object HostCanceled : ReservationStatus(value = "Host_Canceled") {
        /**
         * The value is "Host_Canceled", with an underscore and two capitals, unlike the
         * single-word values of every other object here.
         */
        override fun toString(resources: Resources): String {
            return resources.getString(R.string.host_canceled)
        }
    }
}
