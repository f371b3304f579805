/*
 * Handles each inbox socket message in its own appScope coroutine. A typing signal from another
 * user adds that correspondent to the typing users and restarts their per-conversation job.
 * Otherwise a newly posted rich message is forwarded, else an updated one.
 */
package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InboxMessageCollector internal constructor(
    private val helper: NeighborSocketHelper,
) : FlowCollector<InboxSocketMessageWrapper> {

    override suspend fun emit(value: InboxSocketMessageWrapper) {
        // Launching instead of awaiting lets the upstream flow move on without waiting for this
        // message to be handled.
        helper.appScope.launch(helper.appScope.coroutineContext) {
            handleInboxSocketMessage(value)
        }
    }

    private suspend fun handleInboxSocketMessage(message: InboxSocketMessageWrapper) {
        val socketMessage = message.socketMessage ?: return

        // The typing lambda yields Unit, even on an early return, so the rich-message branches run
        // only when typing is null.
        socketMessage.typing?.let { senderId ->
            val key = NeighborSocketHelper.TypingCorrespondent(senderId, socketMessage.conversationId)
            // The current user's own typing events are ignored
            if (senderId == helper.sessionManager.currentUserId()) {
                return@let
            }

            // Restart the typing job of this correspondent
            helper.typingByConversation[key]?.cancel()
            // Cancelling first and then replacing the map entry keeps at most one job per
            // correspondent and conversation pair.
            helper.typingUsersFlow.value = helper.typingUsers.value
                .toMutableSet()
                .apply { add(key) }

            helper.typingByConversation[key] = helper.appScope.launch {
                handleTypingSocketMessage(key)
            }
        } ?: socketMessage.newlyPostedRichMessage?.let {
            helper.onNewRichMessage(it)
        } ?: socketMessage.updatedRichMessage?.let {
            helper.onUpdatedRichMessage(it)
        }
    }

    private suspend fun handleTypingSocketMessage(key: NeighborSocketHelper.TypingCorrespondent) {
    }
}
