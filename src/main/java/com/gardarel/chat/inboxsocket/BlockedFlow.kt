/*
 * Maps a stream of user relations to a Boolean stream: each relation from the source passes
 * through BlockedFlowCollector, which turns it into true only for Blocked.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class BlockedFlow(
    private val source: StateFlow<UserRepository.UserRelation>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            BlockedFlowCollector(collector)
        )
    }
}
