/*
 * Forwards each reservation data bundle it receives into the fragment's shared view model, so any
 * screen using that model sees the loaded reservation.
 */
package app.reservation.loading

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class DataBundleObserver(
    private val fragment: ReservationInitialLoadingFragment
) : (ReservationDataBundle) -> Unit {
    override fun invoke(dataBundle: ReservationDataBundle) {
        fragment.sharedViewModel.reservationBundleLiveData.value = dataBundle
    }
}
