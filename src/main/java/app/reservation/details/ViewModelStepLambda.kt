/*
 * No-argument callback that reloads the view model's data when invoked.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class ViewModelStepLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.loadData()
}
