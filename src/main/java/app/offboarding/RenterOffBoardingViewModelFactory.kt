/*
 * Builds an OffboardingViewModel from the fragment's resources, helpers, repositories and
 * reservation id argument, whatever model class is requested.
 */
package app.offboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.rentals.offboarding.OffboardingViewModel
import com.gardarel.rentals.offboarding.RenterOffBoardingFragment

class RenterOffBoardingViewModelFactory(
    private val fragment: RenterOffBoardingFragment
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast to T is erased here, so a mismatched modelClass fails only where the
     * caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OffboardingViewModel(
            fragment.resources,
            fragment.trackingHelper,
            fragment.reservationRepository,
            fragment.reviewRepository,
            fragment.args.reservationId,
            fragment.dialogManager
        ) as T
}
