/*
 * Sends a chat message optimistically: any failed copy with the same timestamp is swapped for a
 * sent item and the list is published, then the repository posts the text. A 422 error sets
 * sendBlocked and removes that item again. Any other error goes to handleError and turns the sent
 * item back into a failed one whose retry relaunches this function.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import app.review.Success
import kotlinx.coroutines.launch
import org.joda.time.DateTime

private suspend fun ChatDialogViewModel.sendMessage(message: ChatListItem.ChatMessage.CommonTextMessage) {
    val data = ArrayList(messages.value?.data.orEmpty())
    // The index is taken before the removal, so the sent item lands where the first failed copy
    // sat; for example, a failed copy at 3 puts the sent item at 3.
    val failedItem =
        data.indexOfFirst {
            it is ChatListItem.MessageItem.FailedMessageItem && it.timestamp == message.millis
        }
    data.removeAll { it is ChatListItem.MessageItem.FailedMessageItem && it.timestamp == message.millis }
    data.add(
        failedItem,
        ChatListItem.MessageItem.SentMessageItem(
            message,
            message.message.hashCode(),
            DateTime()
        )
    )
    setItems(data)
    messages.value = Success(data)
    isSending.value = true
    val response = repository.postMessageSimple(conversationId, message.message, userId)

    if (response is ErrorResource && response.statusCode == 422) {
        sendBlocked.value = true
        // remove the failed message for 422 errors
        data.removeAt(failedItem)
        setItems(data)
        messages.value = Success(data)
    }

    if (response is ErrorResource && response.statusCode != 422) {
        // The current list is read before handleError, and the sent item is found in it by
        // matching millis rather than by key.
        val oldData = messages.value?.data
        handleError(response)

        val failedSentMessageItem = oldData?.filterIsInstance<ChatListItem.MessageItem.SentMessageItem>()?.firstOrNull {
            it.chatMessage.millis == message.millis
        }

        if (oldData != null && failedSentMessageItem != null) {
            val failedSentMessageIndex = oldData.indexOf(failedSentMessageItem)
            val newData = ArrayList(oldData)
            newData[failedSentMessageIndex] =
                ChatListItem.MessageItem.FailedMessageItem(
                    message = message.message,
                    onRetryClick = {
                        viewModelScope.launch {
                            sendMessage(it)
                        }
                    },
                    key = message.hashCode(),
                    timestamp = message.millis
                )
            setItems(newData)
            messages.value = ErrorResource(response.message, newData)
        }
    }
}
