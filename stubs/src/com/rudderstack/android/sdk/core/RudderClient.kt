// Stand-in for RudderStack's Android SDK client (com.rudderstack.android.sdk:core is not served from Maven Central):
// one shared client per process; identity, traits and tracked events are kept in memory and nothing is sent.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderClient private constructor(val writeKey: String, val config: RudderConfig) {
    val rudderContext = RudderContext()
    /** Tracked events waiting for flush, in order. */
    val queue = mutableListOf<Pair<String, RudderProperty>>()
    /** Events handed over by flush. */
    val flushed = mutableListOf<Pair<String, RudderProperty>>()

    fun track(event: String, property: RudderProperty) {
        queue.add(event to property)
    }

    fun identify(userId: String) {
        rudderContext.traits["userId"] = userId
    }

    fun identify(traits: RudderTraits) {
        rudderContext.traits.putAll(traits.values)
    }

    fun reset() {
        rudderContext.reset()
    }

    fun flush() {
        flushed.addAll(queue)
        queue.clear()
    }

    companion object {
        private var instance: RudderClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            instance ?: RudderClient(writeKey, config).also { instance = it }

        @JvmStatic
        fun putDeviceToken(token: String) {
            instance?.rudderContext?.deviceToken = token
        }
    }
}
