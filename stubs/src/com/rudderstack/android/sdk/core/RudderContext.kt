// Stand-in for RudderStack's RudderContext (com.rudderstack.android.sdk:core is not served from Maven Central):
// the identity traits, starting with a random anonymousId, and the device token.
package com.rudderstack.android.sdk.core

import java.util.UUID

class RudderContext {
    val traits = mutableMapOf<String, Any?>()
    var deviceToken: String? = null

    init {
        reset()
    }

    /** Drops every trait and starts a new anonymous identity. */
    fun reset() {
        traits.clear()
        traits["anonymousId"] = UUID.randomUUID().toString()
    }
}
