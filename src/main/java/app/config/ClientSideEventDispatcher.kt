package app.config

import app.analytics.Logger
import app.analytics.events2.ClientSideEventRepository
import app.review.ErrorResource
import app.review.UserPreferences
import com.gardarel.repositories.network.analytics.ClientSideEvent

/**
 * Sends stored client-side analytics events through the logger and marks each one as fired in the
 * repository.
 */
class ClientSideEventDispatcher(
    val logger: Logger,
    val clientSideAnalyticsRepository: ClientSideEventRepository,
    val store: UserPreferences
) {
    suspend fun sendPendingEvents() {
        // Nothing is fetched or sent while logged out, and a null data result ends the call
        // silently.
        if (!store.isLoggedIn()) return

        val eventsResource = clientSideAnalyticsRepository.fetchEvents()
        val events = eventsResource.data ?: return

        // Events are sent one at a time, and each is awaited before the next starts.
        events.forEach { event ->
            sendEvent(event)
        }
    }

    suspend fun sendEvent(event: ClientSideEvent) {
        logger.trackClientEvent(event)
        // A failed update is only logged, because the event has already been tracked by then.
        if (clientSideAnalyticsRepository.updateEvent(event.id) is ErrorResource<*>) {
            logger.logError("Failed to mark event as fired : $event")
        }
    }
}
