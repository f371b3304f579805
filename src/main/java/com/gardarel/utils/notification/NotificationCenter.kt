package com.gardarel.utils.notification

object NotificationCenter {

    const val LISTINGS_UPDATED = "listings_updated"
    const val RESERVATION_UPDATED = "reservation_updated"

    // Per observer, the callback registered for each event name
    private val observersToCallbacks = mutableMapOf<Observer, MutableMap<String, (Any?) -> Unit>>()

    /**
     * Calls the callback each observer registered under this name; a name nobody observes does
     * nothing.
     */
    fun fire(name: String, data: Any? = null) {
        observersToCallbacks.values.toList().forEach { callbacks ->
            callbacks[name]?.invoke(data)
        }
    }

    fun observe(
        observer: Observer,
        name: String,
        callback: (Any?) -> Unit,
    ) {
        val callbacks = observersToCallbacks[observer] ?: mutableMapOf()
        // Registering the same name again for the same observer replaces its earlier callback.
        callbacks[name] = callback
        observersToCallbacks.put(observer, callbacks)
    }

    /**
     * Drops every callback this observer registered, so it no longer receives any event.
     */
    fun removeObserver(observer: Observer) {
        observersToCallbacks.remove(observer)
    }
}
