/*
 * Opens RentalDetailsActivity for a reservation. It builds an explicit intent from the fragment's
 * context that carries a launch-mode extra and the reservation id.
 */
package rentals.tab.handlers

import android.content.Context
import android.content.Intent
import com.gardarel.models.Reservation
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.rentals.tab.RentalsTabFragment

class RentalsOpenDetailsHandler(
    private val fragment: RentalsTabFragment,
) : (Reservation) -> Unit {

    override fun invoke(reservation: Reservation) {
        // requireContext throws when the fragment is detached, so this handler must only run while
        // the fragment is attached.
        val context: Context = fragment.requireContext()
        val intent = Intent(context, RentalDetailsActivity::class.java)
        intent.apply {
            putExtra("launchMode", "modeShowRentalDetails")
            putExtra("reservationId", reservation.id)
        }
        context.startActivity(intent)
    }
}
