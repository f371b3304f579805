package com.gardarel.chat.conversation.home.messages.helpers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted map downstream as a set of its values, so repeated values collapse into
 * one entry.
 */
internal class ReferenceIdCollector(
    private val downstream: FlowCollector<HashSet<String>>
) : FlowCollector<HashMap<String, String>> {
    override suspend fun emit(value: HashMap<String, String>) {
        downstream.emit(value.values.toHashSet())
    }
}
