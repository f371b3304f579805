package rentaldetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

/** From the rental details to the screen where the renter cancels or moves out of the reservation. */
class ActionRentalDetailToReservation(val reservationId: Int) : NavDirections {
    override val actionId: Int = R.id.action_rentalDetail_to_renterOffBoarding

    override val arguments: Bundle
        get() = Bundle().apply { putInt("reservationId", reservationId) }
}
