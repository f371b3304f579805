/*
 * Wraps a callback as a lifecycle observer that runs it on each ON_RESUME event and ignores every
 * other event.
 */
package com.gardarel.utils.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class OnResumeObserver(
    val onResume: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume.invoke()
        }
    }
}
