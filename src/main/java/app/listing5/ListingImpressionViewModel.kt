/*
 * Collects listing impressions in pendingImpressions and sends them as one impression event
 * through the listing repository. Construction starts a self-rescheduling loop that flushes the
 * batch every 30 seconds, and clearing the view model flushes once more. Each event carries the
 * searchId current at send time, the user id from UserPreferences and the logger's anonymous id.
 */
package app.listing5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.review.ErrorResource
import app.review.UserPreferences
import com.gardarel.repositories.network.listing.ListingImpression
import com.gardarel.repositories.network.listing.ListingImpressionEventBody
import com.gardarel.repositories.network.listing.ListingImpressionsEvent
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ListingImpressionViewModel(
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    private val analytics: UserPreferences
) : ViewModel() {
    private val sessionId: String = logger.anonymousId
    internal val pendingImpressions = HashSet<ListingImpression>()
    internal val seenImpressions = HashSet<ListingImpression>()

    var searchQuery: String = ""
    var resultCount: Int = 0
    var searchId: String = ""

    private var pollJob: Job? = null

    init {
        startPolling()
    }

    fun startPolling() {
        // Cancelling first keeps only one pending loop, and each call restarts the 30 second wait
        // from zero.
        pollJob?.cancel()

        // Flush pending impressions every 30 seconds, then reschedule.
        pollJob = viewModelScope.launch {
            delay(30000)
            sendImpressions()
            // The timer is re-armed as soon as the flush is launched, not after the network call
            // completes.
            startPolling()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun sendImpressions() {
        // An empty batch launches nothing and sends no event.
        if (pendingImpressions.isNotEmpty()) {
            // Once the view model is cleared its scope is cancelled, so the final batch uses a scope that outlives it.
            val scope = if (viewModelScope.isActive) viewModelScope else GlobalScope
            scope.launch {
                val createListingEvent = ListingImpressionsEvent(
                    ListingImpressionEventBody(
                        searchId,
                        analytics.getUserId(),
                        sessionId,
                        "search",
                        pendingImpressions.toList(),
                    ),
                    "android-app",
                    "listing impression",
                )

                // The list copy was taken while building the event body above, so clearing here
                // empties the set for new impressions without changing the event being sent.
                pendingImpressions.clear()

                // Only ErrorResource results are logged, with status code and message. Other
                // results are ignored, and impressions from a failed send are not put back.
                when (val eventResult = listingRepository.sendImpressionEvent(createListingEvent)) {
                    is ErrorResource -> {
                        val message = eventResult.message
                        logger.logDebug("Create Listing Event Error ${eventResult.statusCode}: $message")
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        sendImpressions()
        startPolling()
        pollJob?.cancel()
    }
}
