package com.gardarel.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun Flow<Any>.asBufferedEventFlow(scope: CoroutineScope): MutableBufferedEventFlow<Any> =
    MutableBufferedEventFlow<Any>(scope).also { eventFlow ->
        scope.launch {
            // collectLatest cancels an emit still suspended when the next upstream event arrives,
            // so only the newest event can be pending.
            this@asBufferedEventFlow.collectLatest { event ->
                eventFlow.emit(event, true)
            }
        }
    }

// Collects events only while the lifecycle is at least STARTED, always using the latest handler.
@Composable
fun <T> PendingInvite<T>.collectEvents(
    handleEvent: suspend T.() -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeping the handler out of the effect keys means a new lambda doesn't restart collection.
    val currentHandleEvent by rememberUpdatedState(handleEvent)
    val sharedFlow = events

    LaunchedEffect(sharedFlow, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A handler still running when the next event arrives is cancelled.
            sharedFlow.collectLatest { event ->
                currentHandleEvent(event)
            }
        }
    }
}

// The same collection, for callers that pass the event source and take each event as the handler's argument.
@Composable
@JvmName("collectEventsOf")
fun <T> collectEvents(eventFlow: PendingInvite<T>, handleEvent: suspend (T) -> Unit) =
    eventFlow.collectEvents { handleEvent(this) }
