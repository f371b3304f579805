/*
 * Opens a reservation's dashboard page through the app coordinator. The URL is built from the path
 * /dashboard/{userId}/rentals/{id} plus the URL helper's default params.
 */
package rentals.tab.handlers

import com.gardarel.models.Reservation
import com.gardarel.rentals.tab.RentalsTabFragment

class RentalsReservationClickHandler(
    private val fragment: RentalsTabFragment,
) : (Reservation) -> Unit {

    override fun invoke(reservation: Reservation) {
        fragment.appCoordinator.openWebPage(
            fragment.requireContext(), fragment.urlHelper.buildUrl(
                "/dashboard/" + reservation.userId + "/rentals/" + reservation.id,
                (fragment.urlHelper).defaultParams
            ),
            false,
            true
        )
    }
}
