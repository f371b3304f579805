/*
 * Closed set of booking states: each is a singleton with a fixed English label and its own lookup
 * of display text in Android string resources. Callers keep a BookingStatus, use label as its
 * stable name, and call localizedLabel with the current Resources to show it. Because the class is
 * sealed, a when over it can be exhaustive. A new state needs a new object here with both a label
 * and a localizedLabel override.
 */
package com.gardarel.models

import android.content.res.Resources
import com.gardarel.js.R

sealed class BookingStatus(val label: String) {
    object Pending : BookingStatus("Pending") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.pending)
        }
    }
    object Approved : BookingStatus("Approved") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.approved)
        }
    }
    /**
     * The label stays Denied, but the text shown comes from the resource named declined.
     */
    object Denied : BookingStatus("Denied") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.declined)
        }
    }
    object Canceled : BookingStatus("Canceled") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.canceled)
        }
    }
    object Active : BookingStatus("Active") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.active)
        }
    }
    object Ended : BookingStatus("Ended") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.ended)
        }
    }
    /**
     * Failed is shown from the failedPayment resource, not from one named failed.
     */
    object Failed : BookingStatus("Failed") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.failedPayment)
        }
    }
    object Expired : BookingStatus("Expired") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.expired)
        }
    }
    object Closed : BookingStatus("Closed") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.closed)
        }
    }
    object Evicted : BookingStatus("Evicted") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.evicted)
        }
    }
    /**
     * This is the only label that differs from its object name: it is Host_Canceled, with an
     * underscore.
     */
    object HostCanceled : BookingStatus("Host_Canceled") {
        override fun localizedLabel(resources: Resources): String {
            return resources.getString(R.string.host_canceled)
        }
    }

    abstract fun localizedLabel(resources: Resources): String
}
