/*
 * Batches listing impressions and sends them as one search event on a repeating 30-second timer,
 * and once more when the view model is cleared. Each flush copies the pending set into an event
 * body with the current search id, page and query, empties the set, and sends it. Failures are
 * only logged.
 */
package com.gardarel.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Failure
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.listing.ListingImpression
import com.gardarel.repositories.network.listing.ListingImpressionEventBody
import com.gardarel.repositories.network.listing.ListingImpressionsEvent
import com.gardarel.repositories.network.listing.ListingRepository
import java.util.HashSet
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

class ListingImpressionsViewModel(
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    private val store: SessionStore
) : ViewModel() {
    /**
     * Holds the one scheduled flush. Each reschedule cancels it before replacing it, so timers
     * never stack.
     */
    private var flushJob: Job? = null

    private var searchQuery: String = ""
    private var searchId: String = ""
    private var pageNumber: Int = 0

    /**
     * Impressions waiting for the next flush. Because this is a set, an impression equal to one
     * already pending is not added twice.
     */
    private val pendingImpressions = HashSet<ListingImpression>()
    private val trackedImpressions = HashSet<ListingImpression>()
    private val sessionId = logger.sessionId

    init {
        flushJob?.cancel()
        flushJob = viewModelScope.launch {
            // Flush pending impressions every 30 seconds
            delay(30000)
            restartFlushTimer()
        }
    }

    override fun onCleared() {
        super.onCleared()
        restartFlushTimer()
        flushJob?.cancel()
    }

    /**
     * Flushes now, then calls itself again after 30 seconds. An early call therefore pushes the
     * next automatic flush back.
     */
    fun restartFlushTimer() {
        flushImpressions()

        flushJob?.cancel()
        flushJob = viewModelScope.launch {
            // Flush pending impressions every 30 seconds
            delay(30000)
            restartFlushTimer()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun flushImpressions() {
        // An empty set sends nothing and launches no coroutine.
        if (pendingImpressions.isNotEmpty()) {
            // Once the view model is cleared its scope is cancelled, so the final batch uses a scope that outlives it.
            val scope = if (viewModelScope.isActive) viewModelScope else GlobalScope
            scope.launch {
                val listingImpressionEventBody = ListingImpressionEventBody(
                    searchId,
                    pageNumber,
                    searchQuery,
                    "search",
                    pendingImpressions.toList()
                )
                val listingImpressionsEvent =
                    ListingImpressionsEvent(listingImpressionEventBody, "android-app", "listing impression")
                // Runs after the list copy is taken, so the sent body keeps its items while new
                // impressions start a fresh batch.
                pendingImpressions.clear()
                when (val response = listingRepository.sendImpressions(listingImpressionsEvent)) {
                    is Failure -> {
                        logger.logError("Create Listing Event Error ${response.code}: ${response.message}")
                    } else -> {

                    }
                }
            }
        }
    }
}
