/*
 * Turns ClientSideEventsApi responses into Resource values through toResultWithDefaults. Fetching
 * keeps only the stored user's events that are not yet fired, ordered by creation time, and
 * updating asks the server to mark one event fired.
 */
package app.analytics.events2

import app.links.mapResource
import app.review.Resource
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.gardarel.repositories.network.analytics.ClientSideEvent
import com.gardarel.repositories.network.analytics.UpdateClientSideRequest

/** Reads the signed-in user's client-side events that are not fired yet, and marks them fired. */
class ClientSideEventRepository(
    private val api: ClientSideEventsApi,
    private val store: UserPreferences,
) {
    /**
     * The list is filtered again on the client, so any event that the server marks fired or that
     * belongs to another user is dropped. The remaining events are sorted oldest first by
     * createdAt.
     */
    suspend fun fetchEvents(): Resource<List<ClientSideEvent>> =
        toResultWithDefaults(api.getEvents(store.getUserId())).mapResource { events ->
            events.filter { !it.fired && it.userId == store.getUserId() }.sortedBy { it.createdAt }
        }

    /**
     * The id goes both in the path and in the body, and fired = true is the only field the request
     * sets.
     */
    suspend fun updateEvent(id: Int): Resource<ClientSideEvent> =
        toResultWithDefaults(api.updateEvent(id, UpdateClientSideRequest(id, fired = true)))
}
