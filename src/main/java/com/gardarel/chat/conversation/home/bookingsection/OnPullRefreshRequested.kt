package com.gardarel.chat.conversation.home.bookingsection

import kotlinx.coroutines.flow.update

/**
 * Pull-to-refresh handler. Sets [BookingSectionSubtabHelper.isRefreshing] and then
 * requests a reload of the section.
 */
class OnPullRefreshRequested(private val receiver: BookingSectionSubtabHelper) : () -> Unit {
    override operator fun invoke() {
        // The flag is set first, so it is already true when onRefresh starts.
        receiver.isRefreshing.update { true }
        receiver.onRefresh()
    }
}
