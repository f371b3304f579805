/*
 * Wraps a nullable string state as a stream of subscribe commands by passing each state value to
 * SubscribeCommandFlowCollector, which builds the command from it.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SubscribeCommandFlow(
        private val source : StateFlow<String?>
): Flow<InboxCommand>{

        override suspend fun collect(collector: FlowCollector<InboxCommand>) {
                source.collect(
                        SubscribeCommandFlowCollector(collector)
                )
        }

}
