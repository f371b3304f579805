/*
 * Carries the single required ReservationListing argument for this screen in a Bundle under the
 * key "reservationListing". toBundle and fromBundle are counterparts: toBundle picks parcelable or
 * serializable storage by checking the class at runtime, and fromBundle reads back either form. A
 * missing or null value makes fromBundle throw instead of using a default.
 */
package com.gardarel.listings.edit.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.reservation.ReservationListing
import java.io.Serializable

data class ListingReviewFragmentArgs(

        val reservationListing: ReservationListing

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the class, not the instance, so every call takes the same path,
        // and a class that is neither Parcelable nor Serializable makes toBundle always throw.
        if (Parcelable::class.java.isAssignableFrom(ReservationListing::class.java)) {
            result.putParcelable("reservationListing", this.reservationListing as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationListing::class.java)) {
            result.putSerializable("reservationListing", this.reservationListing as Serializable)
        } else {
            throw UnsupportedOperationException(ReservationListing::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingReviewFragmentArgs {
            // Uses this class's loader so that a custom parcelable type can be unpacked from the
            // bundle.
            bundle.setClassLoader(ListingReviewFragmentArgs::class.java.classLoader)
            val __reservationListing : ReservationListing?
            if (bundle.containsKey("reservationListing")) {
                if (Parcelable::class.java.isAssignableFrom(ReservationListing::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReservationListing::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both
                    // storage branches of toBundle.
                    __reservationListing = bundle.get("reservationListing") as ReservationListing?
                } else {
                    throw UnsupportedOperationException(ReservationListing::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reservationListing == null) {
                    throw IllegalArgumentException("Argument \"reservationListing\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A key absent from the bundle is an error, because there is no default value to
                // fall back to.
                throw IllegalArgumentException("Required argument \"reservationListing\" is missing and does not have an android:defaultValue")
            }
            return ListingReviewFragmentArgs(__reservationListing)
        }
    }
}
