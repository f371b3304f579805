/*
 * Toggles the current user's emoji reaction on a message. It loads the message by conversation and
 * idempotency key, drops every reaction the user already has, and adds the chosen one unless it
 * was already among them. The new list is applied locally through updateRichMessage, and the
 * server post is then launched on coroutineScope, so the local update does not wait for the
 * network.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.repositories.network.chat.RichMessageMetadata
import com.gardarel.repositories.network.chat.RichMessageReaction
import kotlinx.coroutines.launch

/**
 * Handles emoji reaction chosen by the user.
 */
internal suspend fun MessageUploadHelper.onReactionClicked(
    reactionParam: String,
    idempotencyKey: String,
) {
    val reaction = reactionParam.trim()
    val currentUserId = sessionManager.getCurrentUserId()
    val message = bffRepository.chatRepository.fetchRichMessage(
        conversationId,
        idempotencyKey
    ) ?: return

    val metadata = message.metadata ?: RichMessageMetadata.EMPTY
    val currentReactions = metadata.reactions ?: emptyList()

    val reactionsMadeByThisUser = currentReactions.filter { it.userId == currentUserId }
    val alreadyReactedUserWithTheSame = reactionsMadeByThisUser.isNotEmpty() &&
        reactionsMadeByThisUser.any { it.reaction == reaction }

    // Tapping the same emoji again removes it, while tapping a different one replaces the old one,
    // so the user ends with at most one reaction.
    var listWithOmittedReactionForTheUser = currentReactions.filter { it.userId != currentUserId }

    if (!alreadyReactedUserWithTheSame) {
        recentEmojiProvider.recordEmoji(reaction)
        val additionalReaction = RichMessageReaction(currentUserId, reaction)
        listWithOmittedReactionForTheUser = listWithOmittedReactionForTheUser.toMutableList()
            .apply { add(additionalReaction) }
    }
    val messageId = message.messageId?.toInt() ?: return
    updateRichMessage(
        message,
        metadata,
        listWithOmittedReactionForTheUser
    )
    coroutineScope.launch {
        updateRichMessageReactionsToServer(messageId, reaction)
    }
}
