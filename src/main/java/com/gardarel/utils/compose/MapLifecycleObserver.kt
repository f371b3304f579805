/*
 * Defines a private lifecycle observer whose handler throws on every event it receives:
 * NullPointerException for each event from ON_CREATE to ON_DESTROY and IllegalStateException for
 * ON_ANY. Registering it with a lifecycle therefore fails at the first event dispatched.
 */
package com.gardarel.utils.compose

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class MapLifecycleObserver : LifecycleEventObserver {
    // No map is attached, so every lifecycle event fails.
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The Bundle is created and dropped before the throw, so it has no effect on the
                // outcome.
                Bundle()
                throw NullPointerException()
            }
            Lifecycle.Event.ON_START -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_RESUME -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_PAUSE -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_STOP -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_DESTROY -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_ANY -> {
                throw IllegalStateException()
            }
        }
    }
}
