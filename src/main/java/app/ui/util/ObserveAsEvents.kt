package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each event of [events] to [onEvent] while the caller stays composed. */
@Composable
fun <T> ObserveAsEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    LaunchedEffect(events) { events.collect { onEvent(it) } }
}
