package app.rentals.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel

/**
 * Builds RentalDetailViewModel from the hosting activity's fields, so the activity must have them
 * initialised before the first ViewModel lookup.
 */
class RentalDetailsViewModelFactory(
    private val activity: RentalDetailsActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The default Factory implementation forwards to create(modelClass), so the extras are
        // never read.
        return super.create(modelClass, extras)
    }

    /**
     * Always returns a RentalDetailViewModel whatever class is requested, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return RentalDetailViewModel(
            activity.resources,
            activity.reservationId,
            activity.intent.getStringExtra(
                "launchMode"
            ) ?: "modeShowRentalDetails",
            activity.reservationRepository,
            activity.listingRepository,
            activity.reviewRepository,
            activity.paymentsRepository,
            activity.userRepository,
            activity.messageRepository,
            activity.notificationManager,
            activity.resourceProvider,
            activity.dialogController
        ) as T
    }
}
