/*
 * Sends the draft's photos under the upload's referenceId and then clears the draft; nothing
 * happens unless the upload state is UploadSuccess.
 */
package com.gardarel.chat.conversation.home.messages

import chatmodels.UploadState

fun ConversationMessagesSubtabHelper.sendUploadedMessage() {
    val state = draftHelper.uploadState.state.value
    if (state is UploadState.UploadSuccess) {
        messageUploadHelper.onSendButtonClicked(state.referenceId, draftHelper.photos.value)
        draftHelper.clearDraft()
    }
}
