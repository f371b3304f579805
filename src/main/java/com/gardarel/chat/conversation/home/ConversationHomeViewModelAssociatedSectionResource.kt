/*
 * Builds a suspending mapper that trims a sections response to one section key, copying all other
 * fields.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection
import com.gardarel.repositories.network.bff.conversations.ConversationBookingGroupSectionsListResponse

internal fun associatedSectionResource(
    sectionKey: BookingGroupsSection.SectionKey?
): suspend (ConversationBookingGroupSectionsListResponse) -> ConversationBookingGroupSectionsListResponse =
    { data: ConversationBookingGroupSectionsListResponse ->
        val sectionList = data.bookingGroupsSections?.filter { it.sectionKey == sectionKey }
        data.copy(bookingGroupsSections = sectionList)
    }
