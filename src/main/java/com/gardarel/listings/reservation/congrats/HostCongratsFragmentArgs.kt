/*
 * Carries the one required navigation argument of the host congrats destination and converts it to
 * and from a Bundle under the key "dataBundle", which toBundle and fromBundle must share. Both
 * check at runtime which interface ReservationDataBundle implements and throw
 * UnsupportedOperationException if it is neither Parcelable nor Serializable. fromBundle also
 * throws IllegalArgumentException when the key is missing or maps to null, so a built instance
 * always holds a value.
 */
package com.gardarel.listings.reservation.congrats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import java.io.Serializable

data class HostCongratsFragmentArgs(
    val dataBundle: ReservationDataBundle,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
            result.putParcelable("dataBundle", this.dataBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
            result.putSerializable("dataBundle", this.dataBundle as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReservationDataBundle::class.java.name +
                    " must implement " +
                    "Parcelable or Serializable or must be an Enum.",
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HostCongratsFragmentArgs {
            // The class loader is set before any read so the stored object's class can be resolved
            // when the Bundle unparcels its contents.
            bundle.classLoader = HostCongratsFragmentArgs::class.java.classLoader
            val __dataBundle: ReservationDataBundle?
            if (bundle.containsKey("dataBundle")) {
                if (Parcelable::class.java.isAssignableFrom(ReservationDataBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReservationDataBundle::class.java)
                ) {
                    // Plain get reads either storage form; a value of another type under the key
                    // makes this cast throw ClassCastException.
                    __dataBundle = bundle.get("dataBundle") as ReservationDataBundle?
                } else {
                    throw UnsupportedOperationException(
                        ReservationDataBundle::class.java.name +
                            " must implement " +
                            "Parcelable or Serializable or must be an Enum.",
                    )
                }

                if (__dataBundle == null) {
                    throw IllegalArgumentException(
                        "Argument \"dataBundle\" is marked as non-null but was passed a " +
                            "null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataBundle\" is " +
                    "missing and does not have an android:defaultValue")
            }

            return HostCongratsFragmentArgs(__dataBundle)
        }
    }
}
