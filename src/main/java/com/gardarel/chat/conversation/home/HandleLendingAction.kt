/*
 * Handles a pending lending action once the booking sections have loaded, holding refreshMutex so
 * it can't interleave with refreshes. Collapsed IDs from every booking group decide whether an
 * OpenBooking can be shown; two other action types go to detail helpers.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.MgmtLendingAction
import kotlinx.coroutines.sync.withLock

internal suspend fun ConversationHomeViewModel.handleLendingAction() {
    refreshMutex.withLock {
        // hasLoadedBookingGroups works as a done flag; once it is true, later calls do nothing.
        val alreadyHandled = hasLoadedBookingGroups
        val currentAction = mgmtLendingAction
        if (!alreadyHandled) {
            val bookingSections = bookingSectionsState.value.data

            // Missing sections or groups give an empty list, so OpenBooking is skipped until data
            // arrives.
            val allCollapsedIds = bookingSections?.bookingGroupsSections
                ?.flatMap { it.bookingGroupList ?: emptyList() }
                ?.mapNotNull { it.collapsedIds }
                ?.flatten() ?: emptyList()

            when (currentAction) {
                is MgmtLendingAction.Action.OpenBooking -> {
                    // If the id isn't listed yet, the flag stays false so a later call can try
                    // again.
                    if (allCollapsedIds.contains(currentAction.resId)) {
                        launchStandaloneScreenIfNeeded(SortOption(0), currentAction.resId)
                        hasLoadedBookingGroups = true
                    }
                }
                is MgmtLendingAction.Action.BookingGroupDetail -> {
                    // This function doesn't set the flag for these two branches.
                    openBookingGroupDetail(bookingSections, currentAction)
                }
                is MgmtLendingAction.Action.PendingInvite -> {
                    openReservationDetail(bookingSections, currentAction)
                }
                else -> {
                    // Any other action counts as handled, so it is never retried.
                    hasLoadedBookingGroups = true
                }
            }
        }
    }
}
