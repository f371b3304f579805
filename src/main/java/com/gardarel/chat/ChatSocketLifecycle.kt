package com.gardarel.chat

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

/**
 * This class is needed to control the socket lifecycle separately from the application lifecycle.
 */
class ChatSocketLifecycle constructor(
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : Lifecycle by lifecycleRegistry {
    init {
        // Starts in Started, so this lifecycle alone never holds the socket closed until another
        // state is pushed.
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }
}
