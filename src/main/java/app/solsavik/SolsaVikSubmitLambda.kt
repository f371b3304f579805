/*
 * For each submitted message, asks the view model to publish its screen state.
 */
package app.solsavik

import com.gardarel.listings.reservation.decline.DeclineReservationViewModel

class SolsaVikSubmitLambda(private val viewModel: DeclineReservationViewModel) : (String) -> Unit {
  override fun invoke(message: String) = viewModel.publishScreenState()
}
