/*
 * Carries the reservation handed to the host cancel-reservation screen and rebuilds it from a
 * navigation bundle, throwing when the key is missing, the type cannot travel in a bundle, or the
 * value is null.
 */
package app.reservation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import java.io.Serializable

data class HostCancelReservationFragmentArgs(val reservation: Reservation) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HostCancelReservationFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the Parcelable reservation.
            bundle.setClassLoader(HostCancelReservationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("reservation")) {
                throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
            }
            // This checks the Reservation class itself, not the stored value, so it either always
            // passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(Reservation::class.java) && !Serializable::class.java.isAssignableFrom(
                    Reservation::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    Reservation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still fails here, because the property is
            // non-null.
            return HostCancelReservationFragmentArgs(
                bundle["reservation"] as Reservation?
                    ?: throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
            )
        }
    }

}
