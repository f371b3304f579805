/*
 * No-argument callback that starts the view model's approval flow when invoked.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class ViewModelActionOneLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.startApproval()
}
