/*
 * Receives a freshly loaded ReservationDataBundle, stores it in the fragment's view model, and
 * triggers navigateOnLoadIfNeeded only for the first bundle.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationInfoFragment
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class BundleUpdateLambda(
    private val fragment: ReservationInfoFragment,
) : (ReservationDataBundle) -> Unit {
    override fun invoke(bundle: ReservationDataBundle) {
        with(fragment.viewModel) {
            // Checked before the assignment, because afterwards the value is never null.
            val emptyState = reservationBundle.value == null
            reservationBundle.value = bundle
            if (emptyState) {
                navigateOnLoadIfNeeded()
            }
        }
    }
}
