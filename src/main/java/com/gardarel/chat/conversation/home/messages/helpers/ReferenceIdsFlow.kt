/*
 * Exposes a StateFlow of maps as a flow of sets of their values. Each collection subscribes
 * upstream through a ReferenceIdCollector, which converts every emitted map.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ReferenceIdsFlow(
    private val upstream: StateFlow<HashMap<String, String>>
) : Flow<HashSet<String>> {
    override suspend fun collect(collector: FlowCollector<HashSet<String>>) {
        upstream.collect(ReferenceIdCollector(collector))
    }
}
