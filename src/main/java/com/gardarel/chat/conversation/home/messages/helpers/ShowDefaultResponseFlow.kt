package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits true for the owner when no default response text is set and not all other users are flagged.
class ShowDefaultResponseFlow(
  private val upstreams: Array<Flow<Resource<ConversationMessagesRelevantInfo>>>,
  private val scrRowHelper: ScreenRowHelper,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    combine(*upstreams) {
      // Only the first upstream's data is read; the others only trigger re-evaluation.
      val info = it[0].data
      val text = info?.defaultResponseText
      // With info null, text is null and the flag check is not true, so an owner still gets true
      // before data loads.
      scrRowHelper.isOwner && (text.isNullOrBlank() && info?.allOtherUsersFlagged() != true)
    }.collect(collector)
  }
}
