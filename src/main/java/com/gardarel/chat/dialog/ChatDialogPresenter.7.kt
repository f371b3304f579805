/*
 * Drives one chat conversation screen: it keeps the rendered list of dialog items in viewItems,
 * retries failed listing-link and photo messages through the chat and listing repositories, and
 * listens to the chat web socket. Both retry methods copy the current list, post through
 * chatRepository inside viewModelScope, then publish a new Resource to viewItems and set
 * scrollToBottom. connectToSocket must be called to start the socket streams. Each opened
 * connection subscribes to this conversation's channel and reports through socketConnection, and
 * incoming messages from other users are handed to onConversationMessage.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gardarel.chat.ChatSocketService
import com.gardarel.chat.ChatSubscriptionRequest
import com.gardarel.chat.SubscribeCommand
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.BaseSchedulerProvider
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration
import com.tinder.scarlet.WebSocket
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.launch

/**
 * Holds no list of its own: viewItems and socketConnection are passed in and serve as both the
 * screen's state and its output, so every update replaces their value with a new Resource.
 */
class ChatDialogPresenter(
        private val conversationId: Int,
        private val chatRepository: ChatRepository,
        internal val listingRepository: ListingRepository,
        private val store: Store,
        private val chatSocket: ChatSocketService,
        private val schedulerProvider: BaseSchedulerProvider,
        private val compositeDisposable: CompositeDisposable,
        val viewItems: MutableLiveData<Resource<List<ChatDialogItem>>>,
        val socketConnection: MutableLiveData<Resource<Boolean>>
) : ViewModel() {

    /**
     * Retry sending a listing URL message and replace the failed listing card message with the listing card
     */
    internal fun onListingMessageRetryClicked(
            listingUrlMessage: ChatDialogItem.TextMessage.ListingUrlMessage
    ) {
        // Runs on viewModelScope, so the work is cancelled when the ViewModel is cleared and the
        // LiveData writes below happen on the main thread.
        viewModelScope.launch {
            // Extract listing id
            val listingId =
                    listingMessageHelper.extractListingId(listingUrlMessage.message) ?: return@launch

            // A message with no extractable listing id ends the retry silently, leaving the list
            // unchanged. The listing is fetched before the post, so both results are known before
            // any item is replaced.
            val listingResource = listingRepository.getListing(listingId)

            // Works on a mutable copy of the list; a null value or null data starts from an empty
            // list.
            val updatedViewItems = viewItems.value?.data?.toMutableList() ?: mutableListOf()

            // The original message text is posted again unchanged.
            val postMessageResource = chatRepository.postMessage(
                    conversationId,
                    listingUrlMessage.message,
                    store.userId
            )

            // The card is only replaced when both the post and the listing fetch succeed; any
            // other combination leaves the failed card in place and publishes nothing.
            if (postMessageResource is Success && listingResource is Success) {
                val listing = listingResource.data

                // The failed card is matched to this retry by the timestamp of its wrapped
                // message; if none matches, nothing is published.
                val failedListingCardMessage = updatedViewItems.firstOrNull {
                    it is ChatDialogItem.MessageItem.MyFailedListingCardMessage &&
                            it.myMessage.timeStamp == listingUrlMessage.timeStamp
                } ?: return@launch

                val failedListingCardMessageIndex =
                        updatedViewItems.indexOf(failedListingCardMessage)

                // The replacement takes the failed card's index, so the conversation order does
                // not shift.
                updatedViewItems[failedListingCardMessageIndex] = ChatDialogItem.MessageItem.MyListingCardMessage(
                        id = listing.id,
                        myMessage = listingUrlMessage as ChatDialogItem.TextMessage,
                        isConfirmed = false,
                        showTimestamp = false,
                        title = "${listing.getDimensions()} ${listing.storageTypeLabel}",
                        price = listing.getFirstMonthPriceFormatted(store.locale, 0),
                        address = if (store.userId == listing.userId) {
                            // The listing's owner sees its full address (empty when missing);
                            // anyone else sees only city and state.
                            listing.address ?: ""
                        } else {
                            "${listing.city}, ${listing.state}"
                        },
                        imageUrl = listing.preferredPhotoUrlOrDefault,
                        bubbleConfiguration = MessageBubbleConfiguration.RightSquare,
                        openListingDetailInvoke = listingRetryCallback(listing, this@ChatDialogPresenter)
                )

                viewItems.value = Success(updatedViewItems)

                scrollToBottom.value = true
            }
        }
    }

    /**
     * Retry photo message by removing failed photo message card and re-adding it
     */
    internal fun onPhotoMessageRetryClicked(bitmap: Bitmap, file: File) {
        viewModelScope.launch {
            // Get update view items
            val updatedViewItems = viewItems.value?.data?.toMutableList() ?: mutableListOf()
            // Clear the failed message card immediately
            updatedViewItems.removeAll {
                // Removes every pending card holding this same bitmap, so a repeated retry does
                // not leave duplicates behind.
                it is ChatDialogItem.MessageItem.MyYetToUploadImageMessage && it.bitmap == bitmap
            }

            // requestCode is the file name, tying the card to the file being uploaded;
            // selectImageAction points back to this method so the new card can itself be retried.
            val newYetToUploadImageMessage = ChatDialogItem.MessageItem.MyYetToUploadImageMessage(
                    requestCode = file.name,
                    bubbleConfiguration = MessageBubbleConfiguration.RightBottom,
                    isPending = true,
                    isUploadFailed = false,
                    bitmap = bitmap,
                    file = file,
                    selectImageAction = ::onPhotoMessageRetryClicked
            )

            // emit pending upload card message
            val afterBoth = updatedViewItems + newYetToUploadImageMessage

            // afterBoth is a separate list: updatedViewItems still lacks the pending card, so the
            // failure branches below add the failed copy in its place rather than beside it.
            viewItems.value = Success(afterBoth)

            scrollToBottom.value = true

            // Attempt to upload photo, if failed again, present failed upload card message
            val uploadPhotoResource = chatRepository.uploadPhotoForMessage(file)

            // On upload failure, the pending card is swapped for a failed one and the error is
            // published with the list as its data, so the screen can show both.
            if (uploadPhotoResource is NetworkError) {
                updatedViewItems.add(
                        newYetToUploadImageMessage.copy(
                                isPending = false,
                                isUploadFailed = true
                        )
                )
                viewItems.value = NetworkError(
                        message = uploadPhotoResource.message,
                        data = updatedViewItems
                )
                return@launch
            }

            // when uploading photo success
            uploadPhotoResource as Success<String>
            // The string returned by the upload is encoded into a message body before it is
            // posted.
            val messageRequest = photoMessageHelper.encodePhotoMessage(uploadPhotoResource.data)
            val result = chatRepository.postMessage(conversationId, messageRequest, store.userId)
            // when error
            if (result is NetworkError) {
                // A post failure is first passed to promptLimitErrorDialogIfNeeded, then handled
                // the same way as an upload failure.
                promptLimitErrorDialogIfNeeded(result)
                // Add a failed to send message
                updatedViewItems.add(
                        newYetToUploadImageMessage.copy(
                                isPending = false,
                                isUploadFailed = true
                        )
                )

                viewItems.value = NetworkError(
                        message = result.message,
                        data = updatedViewItems
                )
            } else if (result is Success) {
                // If sending succeeded, handle the response
                onSendPhotoCompleted(
                        SelectedPhoto(bitmap, file),
                        result.data
                )
            }
        }
    }

    /**
     * Each call adds two new subscriptions to compositeDisposable. Socket events are observed on
     * the io scheduler and delivered on the ui scheduler, so LiveData values are set on the main
     * thread.
     */
    fun connectToSocket() {
        compositeDisposable.add(chatSocket.observeWebSocketEvent()
                .filter { it is WebSocket.Event.OnConnectionOpened<*> }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Runs for every connection-opened event, so after a reconnect the channel is
                    // subscribed again.
                    subscribeToChannel(conversationId)

                    socketConnection.value = Success(true)
                }, {
                    it.printStackTrace()

                    // Falls back to toString when the throwable has no message, so the error text
                    // is never null.
                    socketConnection.value = NetworkError(
                            message = it.message ?: it.toString()
                    )
                }))

        // Frames without an identifier or message, and subscription confirmations, are dropped.
        // Messages whose userId equals the current user's are also dropped.
        compositeDisposable.add(chatSocket.observeConversation()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .filter { it.identifier != null }
                .filter { it.message != null }
                .filter { it.type != "confirm_subscription" }
                // Skip messages sent by the current user
                .filter { it.message?.userId != store.userId }
                .subscribe({
                    // Bridges the Rx callback into viewModelScope to run onConversationMessage.
                    viewModelScope.launch {
                        this@ChatDialogPresenter.onConversationMessage(it)
                    }
                }, {
                    it.printStackTrace()
                }))
    }

    private fun subscribeToChannel(conversationId: Int) {
        // The access token is asserted non-null; a missing token throws a NullPointerException
        // here.
        val identifier = ChatSubscriptionRequest(
                "ConversationChannel",
                conversationId = conversationId,
                accessToken = store.accessToken!!,
                userEmail = store.email
        )

        // The request is serialized to a JSON string and sent as the identifier field of the
        // subscribe command.
        chatSocket.subscribe(SubscribeCommand(
                identifier = Gson().toJson(identifier)
        ))
    }

}
