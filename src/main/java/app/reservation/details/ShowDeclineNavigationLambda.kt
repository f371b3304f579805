/*
 * Sends a navigation event to the SolsaVik screen with the current reservation bundle, and does
 * nothing when none is loaded.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class ShowDeclineNavigationLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        // let skips everything when the bundle is null, so no event with missing data is sent.
        viewModel.reservationBundle.value?.let {
            viewModel.navigationEvents.value =
                ReservationDetailsViewModel.NavigationEvent.GraphNavigation(
                    ActionToSolsaVik(it)
                )
        }
    }
}
