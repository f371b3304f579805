/*
 * Serializes an inbox channel identifier with Moshi whenever upstream emits and ignores the
 * emitted value, so true and false give identical JSON. The user id and access token are read from
 * the helper's session manager at each emission, and a null token is sent as an empty string.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifierJsonFlowCollector<T>(
        private val downstream: FlowCollector<String>,
        private val helper: NeighborSocketHelper,
) : FlowCollector<T>{

        // Every upstream emission re-sends the serialized identifier.
        override suspend fun emit(value: T) = downstream.emit(
                Moshi.Builder().build()
                        .adapter(InboxCommandIdentifier::class.java)
                        .toJson(
                                InboxCommandIdentifier(
                                        channel = "InboxChannel",
                                        accountToken = helper.sessionManager.userId,
                                        accessToken = helper.sessionManager.accessToken ?: ""
                                )
                        )
        )
}
