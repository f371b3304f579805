/*
 * Builds a DeclineReservationViewModel from the fragment's resources, its reservation repository,
 * the reservation data in its navigation args and its neighborUrlHelper. It returns that view
 * model cast to T for any requested class.
 */
package app.solsavik

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.decline.DeclineReservationViewModel
import com.gardarel.listings.reservation.decline.SolsaVikFragment

class SolsaVikViewModelFactory(private val solsaVikFragment: SolsaVikFragment) : ViewModelProvider.Factory {
  override fun <T: ViewModel> create(aClass: Class<T>): T = DeclineReservationViewModel(solsaVikFragment.resources, solsaVikFragment.reservationRepository, solsaVikFragment.args.reservationDataBundle, solsaVikFragment.neighborUrlHelper) as T
}
