package com.gardarel.rentals.inquiry.messagesentack

import kotlinx.coroutines.delay

internal suspend fun MessageSentAckViewModel.startAutoCheckoutTimer() {
    // Give the user a moment on the acknowledgement screen before moving on to checkout
    delay(3000L)
    val info = autoCheckoutInfo.value
    // If no checkout info exists once the delay ends, no navigation event is emitted.
    if (info != null) {
        events.value = MessageSentAckViewModel.Event.NavigateToCheckout(info.listingId, info.startDate, info.endDate)
    }
}
