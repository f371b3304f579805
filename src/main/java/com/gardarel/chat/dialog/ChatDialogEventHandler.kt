/*
 * Routes each chat dialog event to a UI action: three kinds go through the fragment's
 * appCoordinator, while the neighbor banner is shown directly on the hosting activity.
 */
package com.gardarel.chat.dialog

import app.banner.showBanner

class ChatDialogEventHandler(private val fragment: ChatDialogFragment) : (ChatDialogEvent) -> Unit {
    override fun invoke(event: ChatDialogEvent) {
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached, whereas the banner branch uses activity?. and does nothing in that case.
        when (event) {
            is ChatDialogEvent.LaunchToAskReview -> fragment.appCoordinator.openPickerForResult(
                fragment.requireContext(),
                fragment.activityResultLauncher,
                event.reservationId,
                event.initialRating
            )
            is ChatDialogEvent.ShowNeighborBanner -> fragment.activity?.showBanner(event.bannerData)
            is ChatDialogEvent.ShowPostApprovalGarreVikSheet -> fragment.appCoordinator.showCancellationDialog(
                event.reservation,
                event.listing,
                event.renter,
                fragment.parentFragmentManager
            )
            is ChatDialogEvent.LaunchCheckoutFlow -> fragment.appCoordinator.openReservationRequest(
                fragment.requireActivity(),
                event.listing,
                null,
                null
            )
        }
    }
}
