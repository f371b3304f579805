package com.gardarel.utils

import kotlinx.coroutines.flow.SharedFlow

/** A source of one-off events that a screen collects ([collectEvents]); [MutableBufferedEventFlow] is one. */
interface PendingInvite<T> {
    val events: SharedFlow<T>
}
