/*
 * Forwards a booking sections resource to the messages view model: its pending state always takes
 * it, even null, while the row helper's resource is set only for non-null values.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.conversations.ConversationBookingGroupSectionsListResponse
import kotlinx.coroutines.flow.update

private fun ConversationHomeViewModel.observeBookingSectionResource(
    bookingSectionResources: Resource<ConversationBookingGroupSectionsListResponse>?
) {
    messagesViewModel.run {
        pendingState.update {
            bookingSectionResources
        }
        screenRowHelper.run {
            bookingSectionResources?.let {
                bookingSectionResource.value = it
            }
        }
    }
}
