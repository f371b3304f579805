/*
 * Drives a timestamp's visibility from a stream of booleans: true shows it at once, false
 * schedules a hide, and the shared Ref holds the one pending hide job.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TimestampVisibilityCollector(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val showTimestamp: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The latest emission wins: false at 0s then true at 1s cancels the hide, and two falses
        // restart the wait.
        job.element?.cancel()
        if (value) {
            showTimestamp.value = true
        } else {
            // Hide the timestamp after a short delay once scrolling stops
            job.element = scope.launch {
                delay(2.seconds)
                showTimestamp.value = false
            }
        }
    }
}
