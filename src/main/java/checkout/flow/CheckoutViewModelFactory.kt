/*
 * Builds the checkout view model from dependencies held by the checkout activity, so the view
 * model gets them through its constructor.
 */
package checkout.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.ReservationCheckoutFlowActivity

class CheckoutViewModelFactory(private val activity: ReservationCheckoutFlowActivity) : ViewModelProvider.Factory {

    /**
     * aClass is never read. Every call builds a new CheckoutViewModel, reads each argument from
     * the activity at that moment and casts the result to T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T = activity.run {
        CheckoutViewModel(
            resources,
            userPreferences,
            listing,
            listingPosition,
            listingRepository,
            reservationRepository,
            searchId,
            paymentConfigHelper,
            sourceCreator,
            userRepository,
            remoteConfigRepository,
            reviewRepository,
            logger,
            chatRepository,
            feeRepository,
            checkoutFlowController,
            vehicleInfoCache,
        ) as T
    }
}
