/*
 * Sends a photo message with an optimistic update. A pending entry is added to the message list
 * first, then the file is uploaded, the returned URL is encoded and posted as a message. If either
 * network step fails, the pending entry is replaced by a retry copy and an error state is
 * published that carries the list. The entry's onRetry calls this method again with the same
 * bitmap and file, which first removes the earlier pending entry.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import com.gardarel.repositories.Success
import java.io.File
import kotlinx.coroutines.launch

internal class SendPhotoMessageLambda(
    private val viewModel: ChatDialogViewModel
) {

    fun sendPhotoMessage(bitmap: Bitmap, photoFile: File) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            // Takes a mutable copy of the current messages; a null state or null data starts from
            // an empty list.
            val currentMessages = viewModel.messagesState.value?.data?.toMutableList() ?: mutableListOf()

            // Remove existing pending photo message with same bitmap (for retries)
            currentMessages.removeAll {
                it is ChatListItem.MessageItem.PendingPhotoMessage && it.tempBitmap == bitmap
            }

            // Add pending photo message
            val pendingMessage = ChatListItem.MessageItem.PendingPhotoMessage(
                id = photoFile.name,
                position = true,
                loading = false,
                tempBitmap = bitmap,
                tempFile = photoFile,
                onRetry = { bitmapParam, fileParam -> sendPhotoMessage(bitmapParam, fileParam) }
            )

            // The pending message goes only into tempList, so currentMessages still lacks it for
            // the failure branches below.
            val tempList = (currentMessages + pendingMessage).toMutableList()
            viewModel.updateMessages(tempList)
            viewModel.messagesState.value = Success(tempList)
            viewModel.setUploading(true)

            // uploadPhoto suspends here; the pending entry stays visible while it runs.
            when (val uploadResult = viewModel.chatRepository.uploadPhoto(photoFile)) {
                is ErrorResource -> {
                    // Mark photo as failed
                    val failedMessage = ChatListItem.MessageItem.PendingPhotoMessage.copyForRetry(pendingMessage)
                    // Adding the retry copy to the list that never held the pending entry swaps
                    // the pending entry for the failed one.
                    currentMessages.add(failedMessage)
                    viewModel.updateMessages(currentMessages)
                    viewModel.messagesState.value = ErrorResource(uploadResult.message, currentMessages)
                    return@launch
                }
                is Success -> {}
            }

            // Get the uploaded photo URL
            val uploadedUrl = (uploadResult as Success).data

            // Encode and post the message
            val encodedUrl = viewModel.attachmentEncoder.encode(uploadedUrl)
            val loginUserId = viewModel.currentUser.userId()
            when (val postResult = viewModel.chatRepository.postMessage(viewModel.conversationId, encodedUrl, loginUserId)) {
                is ErrorResource -> {
                    // A failed post is passed to recordPostResult before the list is updated.
                    viewModel.recordPostResult(postResult)
                    val failedMessage = ChatListItem.MessageItem.PendingPhotoMessage.copyForRetry(pendingMessage)
                    currentMessages.add(failedMessage)
                    viewModel.updateMessages(currentMessages)
                    viewModel.messagesState.value = ErrorResource(postResult.message, currentMessages)
                }
                is Success -> viewModel.finishPhotoSend(ChatDialogViewModel.PhotoRetry(bitmap, photoFile), postResult.data)
            }
        }
    }
}
