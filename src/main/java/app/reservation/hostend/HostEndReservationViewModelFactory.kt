/*
 * Creates the reservation end view model from the fragment's resources, its repository and its
 * navigation arguments.
 */
package app.reservation.hostend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.end.HostEndReservationFragment
import com.gardarel.listings.reservation.end.ReservationEndViewModel

class HostEndReservationViewModelFactory(
    private val fragment: HostEndReservationFragment,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the ReservationEndViewModel is cast to the requested type T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReservationEndViewModel(
            resources = fragment.resources,
            reservationRepository = fragment.reservationRepository,
            reservation = fragment.navArgs.reservation,
        ) as T
}
