package com.gardarel.utils

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds values emitted while no one is subscribed and replays them once a subscriber appears;
 * `events` itself has no replay.
 */
class MutableBufferedEventFlow<T>(private val scope: CoroutineScope) : PendingInvite<T> {
    // The underlying SharedFlow
    override val events = MutableSharedFlow<T>(
        replay = 0, // No replay cache
        extraBufferCapacity = Int.MAX_VALUE, // No limit on extra buffer
        onBufferOverflow = BufferOverflow.DROP_OLDEST // Drop the oldest event on overflow
    )

    // Buffer for events when there are no subscribers
    private val buffer = ConcurrentLinkedQueue<T>()

    // Mutex to protect buffer access
    private val mutex = Mutex()

    init {
        // Launch a collector to monitor subscriptionCount changes
        scope.launch {
            events.subscriptionCount.collectLatest { count ->
                if (count > 0) {
                    // Flush buffered events when a subscriber appears
                    flushBuffer()
                }
            }
        }
    }

    private suspend fun flushBuffer() = mutex.withLock { emitBuffered() }

    // Callers hold the mutex.
    private suspend fun emitBuffered() {
        while (buffer.isNotEmpty()) {
            val event = buffer.poll()
            if (event != null) {
                // The unlimited extra buffer means this emit does not wait for slow collectors.
                events.emit(event) // Emit buffered event
            }
        }
    }

    fun emitAsync(value: T) {
        scope.launch {
            emit(value, bufferIfNoSubscriber = true)
        }
    }

    /**
     * With no subscriber and bufferIfNoSubscriber false, the value is discarded.
     */
    suspend fun emit(value: T, bufferIfNoSubscriber: Boolean) {
        // Shares the lock with flushBuffer, so a new value waits until buffered ones are emitted
        // and order is kept.
        mutex.withLock {
            if (events.subscriptionCount.value > 0) {
                // Emit directly if there's a subscriber, after any still-buffered events
                emitBuffered()
                events.emit(value)
            } else if (bufferIfNoSubscriber) {
                // Buffer the event if no subscribers
                buffer.add(value)
            }
        }
    }
}
