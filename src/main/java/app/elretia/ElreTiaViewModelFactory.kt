package app.elretia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.rentals.review.ElreTiaFragment
import com.gardarel.rentals.review.ReviewViewModel

class ElreTiaViewModelFactory(
    private val fragment: ElreTiaFragment,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this always builds a ReviewViewModel and casts it to T without a
     * check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReviewViewModel(
            resources = fragment.resources,
            userId = fragment.rentalDetailsViewModel.value.userId,
            localeTag = fragment.rentalDetailsViewModel.value.localeTag,
            reservationRepository = fragment.reservationRepository,
            listingRepository = fragment.listingRepository,
            userRepository = fragment.userRepository,
            reviewRepository = fragment.reviewRepository,
            sessionManager = fragment.sessionManager,
            reviewType = fragment.navArgs.value.reviewRole,
            rentalId = fragment.navArgs.value.reviewId,
            rentalDetailsBundle = fragment.rentalDetailsViewModel.value.reviewBundle.value,
            logger = fragment.logger,
        ) as T
    }

}
