/*
 * Builds the loading view model from the launching activity's intent extras and the fragment's
 * dependencies.
 */
package app.reservation.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment

class LoadingViewModelFactory(
    private val fragment: ReservationInitialLoadingFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // Missing extras fall back to launch mode 0 and reservation id -1, and the view model
        // rejects -1, so creation fails when the intent has no id.
        val launchMode = fragment.requireActivity().intent.getIntExtra("launchMode", 0)
        val reservationId = fragment.requireActivity().intent.getIntExtra("reservationId", -1)
        // The cast is unchecked, so this view model is returned whatever class is requested.
        return ReservationInitialLoadingViewModel(
            reservationId,
            launchMode,
            fragment.resources,
            fragment.store,
            fragment.reservationInfoUseCase,
            fragment.logger
        ) as T
    }
}
