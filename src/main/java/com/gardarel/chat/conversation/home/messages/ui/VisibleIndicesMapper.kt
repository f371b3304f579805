/*
 * Turns each list of visible item infos into a pair holding the indices of its first and last
 * entries.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleIndicesMapper(
    private val upstream: Flow<List<LazyListItemInfo>>,
) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        upstream.collect { layoutInfo ->
            collector.emit(
                if (layoutInfo.isNotEmpty()) {
                    // Takes the ends by list position rather than min and max, so infos with
                    // indices 3, 4, 5 yield 3 to 5.
                    layoutInfo.first().index to layoutInfo.last().index
                } else {
                    // -1 marks that no items are visible
                    -1 to -1
                },
            )
        }
    }
}
