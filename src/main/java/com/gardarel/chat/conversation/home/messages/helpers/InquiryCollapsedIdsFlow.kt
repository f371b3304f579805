/*
 * Maps each state of the booking-group sections resource to the set of collapsed ids from groups
 * whose status is an inquiry, emitting one set per state the source holds.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.conversations.ConversationBookingGroupSectionsListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Collects the collapsed ids of all inquiry booking groups across sections.
class InquiryCollapsedIdsFlow(
    private val source: StateFlow<Resource<ConversationBookingGroupSectionsListResponse>>
) : Flow<HashSet<Int>> {

    /**
     * This never completes by itself, because collecting a StateFlow only ends when the collecting
     * coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<HashSet<Int>>) {
        source.collect { resource ->
            val ids = resource.data?.bookingGroupsSections.orEmpty()
                .flatMap { section -> section.bookingGroupList.orEmpty() }
                .filter { model -> model.status.isInquiry() }
                .flatMap { model -> model.collapsedIds.orEmpty() }
                .toHashSet()
            // The set is emitted even when it is empty, as with null data, and an id that appears
            // in two groups is kept once.
            collector.emit(ids)
        }
    }
}
