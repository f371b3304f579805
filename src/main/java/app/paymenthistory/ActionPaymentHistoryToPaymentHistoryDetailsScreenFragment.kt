/*
 * Describes the navigation action from the payment history screen to the payment history details
 * screen. It carries one reservation in its argument bundle under the key "reservationInfo", and
 * the navigation component reads that key back on the details side.
 */
package app.paymenthistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.js.R
import com.gardarel.rentals.payment.history.ReservationDetails
import java.io.Serializable

data class ActionPaymentHistoryToPaymentHistoryDetailsScreenFragment(
    val reservationInfo: ReservationDetails,
) : NavDirections {
    override val actionId: Int = R.id.action_paymentHistory_to_paymentHistoryDetailsScreenFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the instance. Parcelable wins when both
            // apply. If neither applies, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ReservationDetails::class.java)) {
                putParcelable("reservationInfo", reservationInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReservationDetails::class.java)) {
                putSerializable("reservationInfo", reservationInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${ReservationDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
