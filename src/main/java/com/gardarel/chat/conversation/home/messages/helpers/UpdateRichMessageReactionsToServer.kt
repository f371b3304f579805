/*
 * Posts one reaction through the chat repository and emits ReactionPostedSuccessfully only on a
 * Success result. Any other result is ignored.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.repositories.Success

internal suspend fun MessageUploadHelper.updateRichMessageReactionsToServer(
    messageId: Int,
    reaction: String,
) {
    when (chatRepository.postReaction(messageId, reaction)) {
        is Success -> {
            mutableEvents.emit(MessageUploadHelper.MessageUploadEvent.ReactionPostedSuccessfully)
        }

        else -> {}
    }
}
