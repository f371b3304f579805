/*
 * Builds a ReviewViewModel for an ElreTiaFragment, taking every dependency from that fragment: its
 * resources, repositories, navigator, logger and nav arguments, the activity intent's "launchMode"
 * extra, and the reservation id and current review bundle of its rentalDetailsViewModel.
 */
package app.elretia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.rentals.review.ElreTiaFragment
import com.gardarel.rentals.review.ReviewViewModel

class ElreTiaViewModelFactory(
    private val fragment: ElreTiaFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing launchMode extra or source argument becomes an empty string, and the review
        // bundle is read once, at creation time.
        return ReviewViewModel(
            resources = fragment.resources,
            reservationId = fragment.rentalDetailsViewModel.reservationId,
            launchMode = fragment.requireActivity().intent.getStringExtra("launchMode") ?: "",
            reservationRepository = fragment.reservationRepository,
            listingRepository = fragment.listingRepository,
            userRepository = fragment.userRepository,
            reviewRepository = fragment.reviewRepository,
            authUserRepository = fragment.navigator,
            source = fragment.navArgs.source ?: "",
            initialStars = fragment.navArgs.requestedStarSelection,
            initialBundle = fragment.rentalDetailsViewModel.reviewBundle.value,
            logger = fragment.logger,
        ) as T
    }

}
