/*
 * Builds the reservation view model for the activity. The launch mode and reservation id come from
 * intent extras, and the resources, repositories and data loader come from the activity's own
 * members.
 */
package app.reservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.ReservationActivity

class ReservationViewModelFactory(
    private val activity: ReservationActivity,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val launchMode = activity.intent.getIntExtra("launchMode", 0)
        // A missing reservationId extra gives -1 and a missing launchMode gives 0. The result is
        // cast unchecked to T, whatever class was requested.
        val reservationId = activity.intent.getIntExtra("reservationId", -1)

        return ReservationViewModel(
            reservationId = reservationId,
            launchMode = launchMode,
            resources = activity.resources,
            listingRepository = activity.listingRepository,
            reviewRepository = activity.reviewRepository,
            reservationInfoUseCase = activity.resourceProvider,
        ) as T
    }
}
