/*
 * Rebuilds the edit fragment's navigation arguments from a Bundle. fromBundle requires both the
 * reservation id and the listing, and throws instead of falling back to a default when either is
 * absent or the listing is null.
 */
package app.rentals.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Listing
import java.io.Serializable

/**
 * Generated arguments for [EditVehicleInfoFragment].
 */
data class EditVehicleInfoFragmentArgs(
    val reservationId: Int,
    val listing: Listing
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditVehicleInfoFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable Listing
            // can be unmarshalled with this app's classes.
            bundle.classLoader = EditVehicleInfoFragmentArgs::class.java.classLoader

            val __reservationId : Int
            // containsKey comes first because getInt returns 0 for an absent key, which would look
            // like a real id of 0.
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getInt("reservationId")
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            val __listing : Listing?
            if (bundle.containsKey("listing")) {
                // A listing can only be read from a bundle if its class is Parcelable or
                // Serializable; otherwise reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Listing::class.java) ||
                        Serializable::class.java.isAssignableFrom(Listing::class.java)) {
                    __listing = bundle.get("listing") as Listing?
                    if (__listing == null) {
                        throw IllegalArgumentException("Argument \"listing\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Listing::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listing\" is missing and does not have an android:defaultValue")
            }
            return EditVehicleInfoFragmentArgs(__reservationId, __listing)
            }
        }
    }
