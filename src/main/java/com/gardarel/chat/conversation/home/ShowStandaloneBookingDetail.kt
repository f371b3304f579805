/*
 * Opens the booking group that contains an item, after a short delay, and only when its section
 * holds more than one group.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ConversationHomeEvent
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun ConversationHomeViewModel.showStandaloneBookingDetail(
    matchingSection: BookingGroupsSection,
    itemId: Int
) {
    // Returns silently when no group's collapsedIds contain itemId.
    val bookingGroup = matchingSection.bookingGroupList
        ?.firstOrNull { group ->
            group.collapsedIds?.contains(itemId) == true
        } ?: return

    // A section with one group, or none, emits nothing.
    if ((matchingSection.bookingGroupList?.size ?: 0) > 1) {
        delay(100.milliseconds)

        uiEvents.emitAsync(
            ConversationHomeEvent.OpenStandaloneBookingDetail(bookingGroup)
        )
    }
}
