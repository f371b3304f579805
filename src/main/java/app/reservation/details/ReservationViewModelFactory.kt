/*
 * Builds the reservation detail view model from the fragment's navigation arguments and its
 * injected dependencies.
 */
package app.reservation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel
import com.gardarel.listings.reservation.details.ReservationInfoFragment

class ReservationViewModelFactory(
    private val fragment: ReservationInfoFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // requireArguments throws if the fragment was created without arguments, so the factory
        // must only run once they are set.
        val args = ReservationInfoFragmentArgs.fromBundle(fragment.requireArguments())
        // The arguments are positional and must follow the constructor's parameter order, because
        // several adjacent flags share a type and would be swapped silently; the result is cast
        // unchecked to T.
        return ReservationDetailsViewModel(
            args.reservationId,
            fragment.reservationRepository,
            fragment.earningsRepository,
            fragment.reviewRepository,
            fragment.store,
            fragment.resources,
            fragment.logger,
            fragment.getOrCreateConversationUseCase,
            fragment.reservationInfoUseCase,
            args.startApprovalWhenLaunched,
            args.initiateDeclineFlowWhenLaunched,
            args.showPaymentAsInitialTab,
            args.initiatePhotoPickerWhenLaunched,
            fragment.remoteConfigRepository,
            fragment.neighborUrlHelper,
        ) as T
    }
}
