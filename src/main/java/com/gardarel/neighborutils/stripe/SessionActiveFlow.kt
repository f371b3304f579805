/*
 * Wraps a Boolean flow and forwards each of its values unchanged to the collector, giving the
 * wrapped flow its own named type.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionActiveFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            collector = object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    collector.emit(value = value)
                }
            },
        )
    }
}
