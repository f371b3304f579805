/*
 * Forwards only index pairs where neither end is -1, so VisibleIndicesMapper's empty-layout marker
 * never reaches the collector.
 */
package com.gardarel.chat.conversation.home.messages.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleIndicesFilter(private val upstream: VisibleIndicesMapper) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        upstream.collect { visible ->
            if (visible.first != -1 && visible.second != -1) {
                collector.emit(visible)
            }
        }
    }
}
