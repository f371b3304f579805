/*
 * Keeps the chat screen's item list in viewItems and updates it around message sends. Each change
 * copies the current list, adds, removes or swaps one item, and publishes the copy as Success, or
 * as NetworkError with the list still attached. A text retry puts a sent item back in the failed
 * item's slot and posts it again. On a profanity rejection the item is removed; on any other error
 * it becomes a failed item again. A photo is sent in two steps, upload then post, and its
 * placeholder is replaced by a photo item or by a retry-able copy.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.PhotoMessageHelper
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyUserPhotoMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyYetToUploadImageMessage
import com.gardarel.chat.dialog.ChatDialogItem.TextMessage
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration
import kotlinx.coroutines.launch

class ChatDialogPresenter(
    private val conversationId: Int,
    private val store: Store,
    private val chatRepository: ChatRepository,
    val photoMessageHelper: PhotoMessageHelper
) : ViewModel() {

    companion object {
        /* Status code the chat API answers with when a message is rejected for profanity */
        const val HTTP_PROFANITY = 422
    }

    /**
     * Holds the whole on-screen list; an error state still carries the list so the items stay
     * visible.
     */
    val viewItems: MutableLiveData<Resource<List<ChatDialogItem>>> = MutableLiveData()

    private fun uploadOptimisticTextMessages(
        messageAndUrls: List<ChatDialogItem.TextMessage>
    ) {
        // Appends each message in the given order: listing URLs become right-side cards and plain
        // text becomes a sent item keyed by its content hash.
        viewItems.value = Success(viewItems.value?.data?.toMutableList()?.apply {
            messageAndUrls.forEach { message ->
                when (message) {
                    is TextMessage.ListingUrlMessage -> add(
                        createListingCardItem(
                            message = message,
                            listing = message.listing,
                            isMyCard = true,
                            isInquiry = inquiryListing.value != null,
                            MessageBubbleConfiguration.RightBottom,
                            listingReserved = false
                        )
                    )
                    is TextMessage.CommonTextMessage -> add(
                        MessageItem.SentMessage(
                            message,
                            message.content.hashCode(),
                        )
                    )
                }
            }
        }!!)
    }

    fun onTextMessageRetryClicked(message: TextMessage.CommonTextMessage) {
        viewModelScope.launch {
            val items = viewItems.value?.data?.toMutableList() ?: mutableListOf()
            // Text items are matched by timeStamp alone, across failed and sent states.
            val failedMessage = items.firstOrNull { itemOrDiff ->
                itemOrDiff is MessageItem.FailedMessage && itemOrDiff.timeStamp == message.timeStamp
            }

            // The index is read before removal so the sent item takes the same slot: [A,
            // Failed(t=5), B] gives index 1, then [A, B], then [A, Sent(t=5), B].
            val indexOfFailedMessage = items.indexOf(failedMessage)
            items.removeAll { item ->
                item is MessageItem.FailedMessage && item.timeStamp == message.timeStamp
            }
            items.add(
                indexOfFailedMessage,
                MessageItem.SentMessage(message, message.content.hashCode())
            )
            viewItems.value = Success(items)
            scrollToBottom.value = true
            // The post happens only after the list already shows the message as sent.
            val result = chatRepository.postMessage(
                conversationId = conversationId,
                message = message.content,
                userId = store.userId
            )
            // A 422 answer removes the sent item rather than turning it back into a failed one, so
            // the rejected text offers no retry.
            if (result is NetworkError && result.statusCode == HTTP_PROFANITY) {
                profanityDetected.value = true
                val currentItems = viewItems.value?.data?.toMutableList() ?: mutableListOf()
                val sentIndex = currentItems.indexOfFirst {
                    it is MessageItem.SentMessage && it.message.timeStamp == message.timeStamp
                }
                if (sentIndex >= 0) currentItems.removeAt(sentIndex)
                viewItems.value = Success(currentItems)
            }
            // The list is read again because it may have changed while postMessage was suspended.
            if (result is NetworkError && result.statusCode != HTTP_PROFANITY) {
                val previousItems = viewItems.value?.data
                promptLimitErrorDialogIfNeeded(result)
                // With no list left, only the limit dialog check runs.
                if (previousItems == null) return@launch
                val uploadingItem = previousItems.filterIsInstance<MessageItem.SentMessage>()
                    .firstOrNull { it.message.timeStamp == message.timeStamp
                    } ?: return@launch
                val index = previousItems.indexOf(uploadingItem)
                viewItems.value = NetworkError(
                    message = result.message,
                    data = previousItems.toMutableList().apply {
                        // The failed item's retry callback points back to this method, so retrying
                        // can repeat any number of times.
                        this[index] = MessageItem.FailedMessage(
                            message.content,
                            onRetryClicked = ::onTextMessageRetryClicked,
                            message.hashCode(),
                            timeStamp = message.timeStamp
                        )
                    }
                )
            }
        }
    }

    private suspend fun uploadPhotoMessage(
        photo: SelectedPhoto
    ) {
        // Both the file upload and the later post send their errors to the same failure handler.
        val uploadPhotoResponse = chatRepository.uploadPhotoForMessage(photo.file)
        if (uploadPhotoResponse is NetworkError) {
            onSendPhotoMessageFailed(photo, uploadPhotoResponse)
            return
        }
        // Any response that is not a NetworkError is treated as a Success holding the uploaded
        // photo id.
        val photoId = (uploadPhotoResponse as Success<String>).data
        val photoMessage = photoMessageHelper.encodePhotoMessage(photoId)
        val userId = store.userId
        val response = chatRepository.postMessage(conversationId, photoMessage, userId)
        if (response is NetworkError) {
            onSendPhotoMessageFailed(photo, response)
        } else if (response is Success) {
            onSendPhotoCompleted(photo, response.data)
        }
    }

    private fun onSendPhotoCompleted(photo: SelectedPhoto, data: List<NetworkMessage>) {
        val items = viewItems.value?.data
        // The placeholder is found by comparing its temporary bitmap with the selected photo's
        // bitmap.
        val placeholderItem = items?.filterIsInstance<MyYetToUploadImageMessage>()
            ?.firstOrNull { it.tempBitmap == photo.bitmap }

        val networkMessage = data.firstOrNull()
        // If the server returns no message, an empty string is passed to the decoder.
        val photoUrl = photoMessageHelper.decodePhotoUrl(networkMessage?.content ?: "")


        // Unless all four values are present, the list is left as it is and the placeholder keeps
        // showing.
        if (items != null && placeholderItem != null && networkMessage != null && photoUrl != null) {
            val index = items.indexOf(placeholderItem)
            viewItems.value = Success(items.toMutableList().apply {
                this[index] = MyUserPhotoMessage(
                    url = networkMessage.content,
                    imageUrl = photoUrl,
                    timeStamp = networkMessage.conversationId,
                    id = networkMessage.id,
                    MessageBubbleConfiguration.RightBottom,
                    onOpenPhotoRequested = { openFullScreenImage.value = it }
                )
            })
        }
    }

    private fun onSendPhotoMessageFailed(photo: SelectedPhoto, errorResource: NetworkError<*>) {
        promptLimitErrorDialogIfNeeded(errorResource)
        // The dialog check runs first, even when no placeholder is found.
        val placeholderItem = viewItems.value?.data?.filterIsInstance<MyYetToUploadImageMessage>()
            ?.firstOrNull { it.tempBitmap == photo.bitmap }
        val items = viewItems.value?.data ?: listOf()
        // With an empty list or no matching placeholder, nothing else changes.
        if (items.isNotEmpty() && placeholderItem != null) {
            val index = items.indexOf(placeholderItem)
            viewItems.value = NetworkError(
                message = errorResource.message,
                data = items.toMutableList().apply {
                    // The copy hides the progress indicator and shows the retry button, and it
                    // keeps the same bitmap so a later send can find it again.
                    this[index] = placeholderItem.copy(
                        showProgressIndicator = false, showRetryButton = true
                    )
                }
            )
        }
    }

}
