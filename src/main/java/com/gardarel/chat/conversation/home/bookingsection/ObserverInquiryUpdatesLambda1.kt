package com.gardarel.chat.conversation.home.bookingsection

/**
 * Requests a reload of the section when an inquiry update signal arrives as true.
 */
class ObserverInquiryUpdatesLambda1(private val state: BookingSectionSubtabHelper) {
    suspend operator fun invoke(refresh: Boolean) {
        // A false signal is ignored; only true requests a reload.
        if (refresh) state.onRefresh()
    }
}
