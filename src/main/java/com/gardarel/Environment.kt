/*
 * Describes the two deployment environments as singleton objects. Each object supplies the site,
 * API, WebSocket and Customer.io URLs, and callers pick an object and read its values. The private
 * constructor limits instances to the nested objects.
 */
package com.gardarel

import com.gardarel.neighborutils.NeighborURLHelper

sealed class Environment private constructor(val name: String) {

    abstract val baseUrl: String
    abstract val apiBaseUrl: String
    abstract fun socketBaseUrl(
        accessToken: String
    ): String

    abstract val customerIODomain: String
    abstract val customerIOTrackingDomain: String

    object Live : Environment(name = "Live") {
        override val baseUrl: String = "https://sitedomain.example"
        override val apiBaseUrl: String = "https://api.appdomain.example"

        /**
         * The access token is URL-encoded before it is appended as the access-token query
         * parameter.
         */
        override fun socketBaseUrl(accessToken: String) = "wss://api.appdomain.example/socket?access-token=${NeighborURLHelper.encodeValue(accessToken)}"

        override val customerIODomain: String = "https://email.sitedomain.example"
        override val customerIOTrackingDomain: String = "https://track.customer.io"
    }

    object Staging : Environment("Staging") {
        override val baseUrl: String = "https://staging.appdomain.example"
        override val apiBaseUrl: String = "https://api-staging.appdomain.example"

        /**
         * Staging builds the query with makeParamString from a set of name-value pairs, instead of
         * an inline string, and encodes the token first.
         */
        override fun socketBaseUrl(accessToken: String): String {
            return "wss://api-staging.appdomain.example/socket" +
                    NeighborURLHelper.makeParamString(
                        setOf("access-token" to NeighborURLHelper.encodeValue(accessToken))
                    )
        }

        /**
         * Both environments use the same Customer.io domains.
         */
        override val customerIODomain: String = "https://email.sitedomain.example"
        override val customerIOTrackingDomain: String = "https://track.customer.io"
    }

}
