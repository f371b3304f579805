/*
 * Wraps one client reference id in a list and hands it to uploadMessages with false.
 */
package com.gardarel.chat.conversation.home.messages

fun ConversationMessagesSubtabHelper.uploadByClientReference(clientReferenceId: String) {
    messageUploadHelper.uploadMessages(listOf(clientReferenceId), false)
}
