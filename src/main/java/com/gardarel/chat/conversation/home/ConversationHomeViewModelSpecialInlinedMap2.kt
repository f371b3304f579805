/*
 * Turns the conversation info resource state flow into a flow of header states. Each value is
 * handed to ConversationHomeViewModelSpecialInlinedMap22, which builds the HeaderInfo.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ConversationHomeViewModelSpecialInlinedMap2(
    private val source: StateFlow<Resource<ConversationMessagesRelevantInfo>>,
    private val viewModel: ConversationHomeViewModel
) : Flow<ConversationHomeViewModel.ScreenState.HeaderInfo> {

    override suspend fun collect(collector: FlowCollector<ConversationHomeViewModel.ScreenState.HeaderInfo>) {
        // Each collect call wraps its own collector, so every subscriber gets its own mapped
        // stream.
        source.collect(ConversationHomeViewModelSpecialInlinedMap22(collector, viewModel))
    }
}
