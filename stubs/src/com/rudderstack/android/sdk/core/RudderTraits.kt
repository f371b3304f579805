// Stand-in for RudderStack's RudderTraits (com.rudderstack.android.sdk:core is not served from Maven Central):
// the user traits passed to RudderClient.identify.
package com.rudderstack.android.sdk.core

class RudderTraits {
    val values = mutableMapOf<String, Any?>()

    fun put(key: String, value: Any?) = apply { values[key] = value }
}
