/*
 * Turns payment-history UI events into navigation by opening the event's URL through the
 * fragment's app coordinator.
 */
package com.gardarel.rentals.payment.history

import kotlin.Unit

class NavigationEventHandler(
    val fragment: PaymentHistoryFragment
) : Function1<PaymentHistoryViewModel.UiEvent, Unit> {

    override fun invoke(event: PaymentHistoryViewModel.UiEvent) {
        // Only LaunchChromeTabEvent is handled; any other event is ignored.
        if (event is PaymentHistoryViewModel.UiEvent.LaunchChromeTabEvent) {
            fragment.appCoordinator.openWebPage(
                fragment.requireContext(),
                event.url,
                false,
                true
            )
        }
    }
}
