/*
 * Forwards one Boolean per upstream value: true when the value is a Blocked relation, and false
 * for anything else, null included.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedFlowCollector<in T>(
        private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

        override suspend fun emit(value: T) {
                downstream.emit(value is UserRepository.UserRelation.Blocked)
        }
}
