package com.gardarel.chat.dialog

import banner.showBanner

/**
 * Maps each dialog action to one fragment call. requireContext and requireActivity throw if the
 * fragment is detached, while the banner is skipped when activity is null.
 */
class ChatDialogEventHandler(private val fragment: ChatDialogFragment) : (ChatDialogAction) -> Unit {
    override fun invoke(event: ChatDialogAction) {
        when (event) {
            is ChatDialogAction.LaunchToAskReview -> fragment.appCoordinator.openPickerForResult(
                fragment.requireContext(),
                fragment.activityResultLauncher,
                event.reservationId,
                event.initialRating
            )
            is ChatDialogAction.ShowNeighborBanner -> fragment.activity?.showBanner(event.bannerData)
            is ChatDialogAction.ShowPostApprovalGarreVikSheet -> fragment.appCoordinator.showCancellationDialog(
                event.reservation,
                event.listing,
                event.renter,
                fragment.parentFragmentManager
            )
            is ChatDialogAction.LaunchCheckoutFlow -> fragment.appCoordinator.openReservationRequest(
                fragment.requireActivity(),
                event.listing,
                null,
                null
            )
        }
    }
}
