/*
 * Builds the cancel-reservation view model from the fragment's resources, its reservation
 * repository and the reservation held by its delegate, then returns that model as whatever
 * ViewModel type the provider asked for.
 */
package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.cancel.CancelReservationViewModel
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment

class HostCancelReservationViewModelFactory(private val hostCancelReservationFragment: HostCancelReservationFragment): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(aClass: Class<T>): T {
        return CancelReservationViewModel(
            hostCancelReservationFragment.resources,
            hostCancelReservationFragment.reservationRepository,
            hostCancelReservationFragment.cancelViewModelDelegate.value.reservation
        ) as T
    }
}
