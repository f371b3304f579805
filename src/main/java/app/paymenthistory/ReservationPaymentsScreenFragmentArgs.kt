/*
 * Rebuilds the reservation payments screen's navigation argument from a Bundle. It fails fast with
 * an exception when the required reservation entry is absent, null or of an unsupported kind.
 */
package app.paymenthistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.rentals.payment.history.ReservationDetails
import java.io.Serializable

data class ReservationPaymentsScreenFragmentArgs(val reservationInfo: ReservationDetails) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationPaymentsScreenFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = ReservationPaymentsScreenFragmentArgs::class.java.classLoader
            val __reservationInfo: ReservationDetails
            if (bundle.containsKey("reservationInfo")) {
                // Only a Parcelable or Serializable type is read; any other type throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReservationDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReservationDetails::class.java)
                ) {
                    // A present but null entry is rejected, because the argument is non-null.
                    __reservationInfo = bundle.get("reservationInfo") as ReservationDetails?
                        ?: throw IllegalArgumentException("Argument \"reservationInfo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ReservationDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationInfo\" is missing and does not have an android:defaultValue")
            }
            return ReservationPaymentsScreenFragmentArgs(__reservationInfo)
        }
    }
}
