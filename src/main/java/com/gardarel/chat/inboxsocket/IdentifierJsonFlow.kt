/*
 * Turns each Boolean from the source into a JSON identifier string by collecting the source
 * through IdentifierJsonFlowCollector with the same helper.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifierJsonFlow(
        private val source: Flow<Boolean>,
        private val helper: NeighborSocketHelper
) : Flow<String>{

        override suspend fun collect(collector: FlowCollector<String>) {
                source.collect(
                        IdentifierJsonFlowCollector(collector, helper)
                )
        }
}
