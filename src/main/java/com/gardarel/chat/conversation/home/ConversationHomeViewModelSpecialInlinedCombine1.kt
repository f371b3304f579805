package com.gardarel.chat.conversation.home

import components.ActionButtonData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the given action button flows into a single list holding the buttons that are present.
 */
class ConversationHomeViewModelSpecialInlinedCombine1(
    private val flows: Array<Flow<ActionButtonData?>>,
    private val viewModel: ConversationHomeViewModel
) : Flow<List<ActionButtonData>> {

    override suspend fun collect(collector: FlowCollector<List<ActionButtonData>>) {
        // Nothing is emitted until every flow has produced a value. Null buttons are dropped, so
        // the list may be empty.
        combine(*flows) { values -> values.filterNotNull() }.collect(collector)
    }
}
