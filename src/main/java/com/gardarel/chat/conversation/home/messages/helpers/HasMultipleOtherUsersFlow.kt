package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits true when the conversation has more than one other user; missing info counts as one.
class HasMultipleOtherUsersFlow(
    private val upstreams: Array<Flow<Resource<ConversationMessagesRelevantInfo>>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every upstream has emitted once; only the first upstream's data
        // is read.
        combine(*upstreams) {
            val info = it[0].data
            // Missing info or otherUsers counts as one user, so an unloaded conversation yields
            // false.
            val otherSize = info?.otherUsers?.size ?: 1
            otherSize > 1
        }.collect(collector)
    }
}
