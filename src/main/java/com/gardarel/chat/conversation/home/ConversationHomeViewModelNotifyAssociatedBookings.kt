/*
 * Pushes the shared booking sections state, narrowed to one section key, into that section's view
 * model, driving its booking details helper when exactly one booking group results.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.neighborutils.mapResourceSuspending
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import kotlinx.coroutines.flow.update

private suspend fun ConversationHomeViewModel.notifyAssociatedBookingsToSectionViewModel(
    sectionKey: BookingGroupsSection.SectionKey?
) {
    // Nothing happens when no section view model is registered for the key.
    val section = bookingSectionViewModels.value[sectionKey] ?: return
    val conversationBookingGroupsResource =
        bookingSectionsState.value.mapResourceSuspending(bookingSectionStateMapper = associatedSectionResource(sectionKey))

    // Groups from all matching sections are flattened, so two groups give null and the helper is
    // left untouched.
    val bookingGroup = conversationBookingGroupsResource.data?.bookingGroupsSections
        ?.flatMap { it.bookingGroupList ?: listOf() }
        ?.let { bookingGroupList ->
            if (bookingGroupList.size == 1) bookingGroupList.first() else null
        }

    if (bookingGroup != null) {
        // A new helper replaces the current one only when the group's path differs from the
        // helper's path.
        if ((bookingGroup.resourcePath ?: "") != section.bookingDetailsHelper.value?.resourcePath) {
            section.bookingDetailsHelper.update {
                section.bookingDetailsHelperFactory.create(
                    section.coroutineScope,
                    bookingGroup.resourcePath ?: "",
                    bookingGroup,
                    section.userId,
                    true,
                    false,
                    section.networkOperationsEnabled,
                    section.reservationGroupId
                )
            }
        } else {
            // The helper already shows this booking group, so it is only refreshed.
            section.bookingDetailsHelper.value?.refresh()
        }
    }

    section.bookingSectionResource.update { conversationBookingGroupsResource }
    // Loading ends only on Success, and other states leave the flag as it was.
    if (conversationBookingGroupsResource is Success) section.isLoading.update { false }
}
