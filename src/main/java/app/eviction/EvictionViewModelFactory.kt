/*
 * Builds the eviction view model from the fragment's reservation repository and navigation
 * argument, whatever class is requested.
 */
package app.eviction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment

class EvictionViewModelFactory(val fragment: EvictionConfirmationFragment)
  : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val repository = fragment.reservationRepository
    // Throws if the arguments carry a null reservation.
    val reservation = fragment.navArgs.reservation!!
    @Suppress("UNCHECKED_CAST")
    return EvictionConfirmationViewModel(repository, reservation) as T
  }
}
