// Stand-in for RudderStack's RudderProperty (com.rudderstack.android.sdk:core is not served from Maven Central):
// the properties of one tracked event.
package com.rudderstack.android.sdk.core

class RudderProperty {
    val values = mutableMapOf<String, Any?>()

    fun put(key: String, value: Any?) = apply { values[key] = value }
}
