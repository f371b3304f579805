// Stand-in for RudderStack's RudderConfig (com.rudderstack.android.sdk:core is not served from Maven Central):
// holds the data plane URL the client is built with.
package com.rudderstack.android.sdk.core

class RudderConfig private constructor(val dataPlaneUrl: String?) {
    class Builder {
        private var dataPlaneUrl: String? = null

        fun withDataPlaneUrl(url: String) = apply { dataPlaneUrl = url }

        fun build() = RudderConfig(dataPlaneUrl)
    }
}
