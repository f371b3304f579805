/*
 * Keeps unfired events that belong to the repository's current user, in ascending createdAt order;
 * the current user id is looked up again for each event.
 */
package com.gardarel.repositories.network.analytics

import com.gardarel.logger.events.ClientSideEvent

class PendingEventsFilter(private val repository: ClientSideAnalyticsRepository) {

    fun filter(events: List<ClientSideEvent>) : List<ClientSideEvent> {
       return events
           .filterNot {
               it.fired
           }
           .filter {
               it.userId == repository.userProvider.currentUserId()
           }
           .sortedBy {
               it.createdAt
           }
    }
}
