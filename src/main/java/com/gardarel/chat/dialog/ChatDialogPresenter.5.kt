/*
 * Drives the sending side of a chat dialog view model. A send first shows photo and text messages
 * in viewItems as pending, then posts each text message and rewrites those pending items from the
 * outcomes. Text and listing-link messages are tied to their pending items only by timeStamp,
 * which is why send gives each listing message it puts in front a distinct one. The result
 * handlers find items in the published list but change a private copy, so the UI gets one final
 * update per send. listingMap is filled during send from picked, fetched and inquiry listings, and
 * read when a successful listing card is rebuilt.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyFailedListingCardMessage
import com.gardarel.chat.dialog.ChatDialogItem.TextMessage
import com.gardarel.chat.dialog.ChatDialogItem.TextMessage.CommonTextMessage
import com.gardarel.chat.dialog.ChatDialogItem.TextMessage.ListingUrlMessage
import com.gardarel.models.Listing
import com.gardarel.models.ReservationStatus.Approved
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration
import java.io.File
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * ViewModel for one conversation, whose id goes into every posted message; scrollToBottom is an
 * event that send raises for the view.
 */
class ChatDialogPresenter(
    private val conversationId: Int,
    private val chatRepository: ChatRepository,
    private val reservationRepository: ReservationRepository,
    internal val listingRepository: ListingRepository,
    private val store: Store,
    private val scrollToBottom: LiveEvent<Boolean>,
): ViewModel() {

    /**
     * Maps listing id to listing, read when a card is rebuilt after a successful post; being
     * lateinit, it must be assigned before send writes to it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingMap: HashMap<Int, Listing>
        private set
    /**
     * The rendered dialog; send reads the current list from it and publishes replacements,
     * treating a null value or null data as an empty list.
     */
    val viewItems: MutableLiveData<Resource<List<ChatDialogItem>>> = MutableLiveData()

    /**
     * Everything runs in one viewModelScope coroutine, so posts happen one after another in list
     * order and each result lines up with its message by index.
     */
    private fun send(userEnteredMessage: String, photos: List<SelectedPhoto>, listings: List<Listing>) {
        viewModelScope.launch {
            // mutableList so we can update its elements
            val optimisticItems = viewItems.value?.data?.toMutableList() ?: mutableListOf()

            // add in the optimistic messages
            val optimisticPhotoItems =
                photos.map {
                    MessageItem.MyYetToUploadImageMessage(
                        photoName = it.file.name,
                        bubbleConfiguration = MessageBubbleConfiguration.RightBottom,
                        newBubbleStyle = true,
                        showRetryButton = false,
                        previewBitmap = it.bitmap,
                        originalImageFile = it.file,
                        onUploadComplete = OptimisticNewPhotoItemAction(),
                    )
                }
            optimisticItems.addAll(optimisticPhotoItems)
            // Photos are published before any upload or post so they appear at once; only then is
            // each photo handed to uploadPhotoMessage.
            viewItems.value = Success(optimisticItems)

            photos.forEach {
                uploadPhotoMessage(it)
            }

            val listingIds = listingMessageHelper.extractListingIds(userEnteredMessage)

            /// START of new message uploading
            val messageAndUrls = listingMessageHelper.extractMessageAndListingUrls(userEnteredMessage)

            // Cards are matched to their message by timeStamp, so each message put in front
            // takes one just below the first listed one, keeping every timeStamp of a send unique.
            var frontMillis = messageAndUrls.firstOrNull()?.timeStamp ?: DateTime().millis
            // Reversing before inserting at index 0 keeps the picked order: for picks A, B and a
            // first timeStamp of 1000, B goes in with 999, then A in front of it with 998, giving
            // A(998), B(999), then the typed messages.
            if (listings.isEmpty().not()) {
                listings.reversed().forEach { listing ->
                    listingIds.add(0, listing.id)
                    listingMap[listing.id] = listing
                    val urlMessage = listingMessageHelper.composePickedListingUrlMessage(listing)
                    messageAndUrls.add(
                        0,
                        ListingUrlMessage(urlMessage, --frontMillis, listing)
                    )
                }
            }
            // The inquiry listing goes in front of everything, with the next lower timeStamp, only
            // while lastListingSent is false.
            if (!lastListingSent) {
                if (inquiryListing.value != null) {
                    listingIds.add(0, inquiryListing.value!!.id)
                    val message = listingMessageHelper.composeInquiryListingUrlMessage(inquiryListing.value!!)
                    messageAndUrls.add(0, ListingUrlMessage(message, --frontMillis, inquiryListing.value!!))
                }
            }
            // bail if nothing to do
            if (messageAndUrls.isEmpty()) return@launch

            // Pending text items must be added before viewItems is copied below, or the handlers
            // could not find them by timeStamp.
            uploadOptimisticTextMessages(messageAndUrls)

            val results = messageAndUrls.map {
                chatRepository.postMessage(
                    conversationId,
                    it.content,
                    store.userId
                )
            }
            // Only the first network error reaches the limit dialog check, so it is called at most
            // once per send however many posts failed.
            val isNetworkError = results.firstOrNull {
                it is NetworkError
            }
            if (isNetworkError != null) {
                promptLimitErrorDialogIfNeeded(isNetworkError)
            }
            // This copy is taken after the optimistic text items were added. Handlers find items
            // in viewItems.value but look up indices in and write into this copy, which is
            // published once at the end.
            val items = viewItems.value?.data?.toMutableList()

            // Only ids found in the typed text are fetched; picked listings were already put in
            // listingMap and the inquiry listing is added next. If the fetch fails, those ids stay
            // missing from listingMap and their success cards are built with a null listing.
            val listingIdsForFetch = listingMessageHelper.extractListingIds(userEnteredMessage)
            // for a listing to be successfully attached, we need to get its full details so we can compose
            // a full related message for it.
            val listingResource = listingRepository.getListings(listingIdsForFetch)
            if (listingResource is Success) {
                listingResource.data
                    .forEach { listing -> listingMap[listing.id] = listing }
            }
            val inquiryListed = inquiryListing.value
            // the inquiry listing is not among the fetched ids, so we add it separately here
            if (inquiryListed != null) {
                listingMap[inquiryListed.id] = inquiryListed
            }

            // A 422 removes the pending item; any other error marks a listing or plain text
            // message as failed; a success changes only listing cards and leaves plain text items
            // as they were.
            results.forEachIndexed { index, response ->
                // if failed, prompt termination action
                // 422 is for profanity words, otherwise general error
                if (response is NetworkError) {
                    if (response.statusCode == 422) {
                        recallProfanityWords(items, messageAndUrls, index)
                    } else {
                        if (messageAndUrls[index] is ListingUrlMessage) {
                            handleListingMessage(messageAndUrls, items, index, false)
                        } else if (messageAndUrls[index] is CommonTextMessage) {
                            handleFailedCommonTextMessage(messageAndUrls, items, index)
                        }
                    }
                }
                if (response is Success<*>) {
                    val successMessage = messageAndUrls[index]
                    if (successMessage is ListingUrlMessage) {
                        handleListingMessage(messageAndUrls, items, index, true)
                    }
                }
            }

            // reset the optimistic message
            if (items != null) {
                // Published once, after every handler has run; if there was no list to copy,
                // nothing is published.
                viewItems.value = Success(items.toList())
            }
            // Cleared after sending so a later send does not put the inquiry listing in front
            // again.
            if (inquiryListing.value != null) {
                inquiryListing.value = null
            }
        }
        // Set when launch returns, which can be before the posts finish.
        scrollToBottom.value = true
    }

    // if the message is about a listing, we find its card item and update it.
    private suspend fun handleListingMessage(
        messages: List<TextMessage>,
        items: MutableList<ChatDialogItem>?,
        current: Int,
        succeeded: Boolean
    ) {
        // The card is found by the message's timeStamp in the published list, then located in the
        // working copy with indexOf; if either lookup fails the index stays -1 and nothing is
        // replaced.
        val listingMessage = viewItems.value?.data?.filterIsInstance(ChatDialogItem.MessageItem.MyListingCardMessage::class.java)
            ?.firstOrNull {
                it.myMessage.timeStamp == messages[current].timeStamp
            }
        val listingMessageIndex =
            if (listingMessage != null) (items?.indexOf(listingMessage) ?: -1) else -1

        if (!succeeded) {
            // replace
            if (listingMessage != null && listingMessageIndex != -1 && items != null) {
                // The failed card keeps the original card's display fields and the message, and
                // its retry hands the card to retryListingCardMessage.
                items[listingMessageIndex] = MyFailedListingCardMessage(
                    listingId = listingMessage.listingId,
                    myMessage = messages[current] as ListingUrlMessage,
                    isInquiry = listingMessage.isInquiry,
                    addressVisibilityReminder = listingMessage.addressVisibilityReminder,
                    storageType = listingMessage.storageType,
                    monthlyCost = listingMessage.monthlyCost,
                    listingAddress = listingMessage.address,
                    listingPhotoUrl = listingMessage.listingPhotoUrl,
                    bubbleConfiguration = listingMessage.bubbleConfiguration,
                    showRetryButton = true,
                    onRetry = { retryListingCardMessage(it) }
                )
            }
        } else {
            // success
            val listingId =
                listingMessageHelper.extractListingId(messages[current].content)
            val theListing = listingId?.let { listingMap[it] }
            // The reserved state comes from this fetch: the card shows as reserved when any
            // reservation of the listing is Approved. If the fetch is not a Success, the pending
            // card is left in place.
            val reservations =
                reservationRepository.getReservationsByListing(listingId.toString())
            if (listingMessageIndex != -1 && reservations is Success && items != null) {
                items[listingMessageIndex] =
                    createListingCardItem(
                        listing = theListing,
                        isMyCard = true,
                        isInquiry = false,
                        message = messages[current],
                        bubbleConfiguration = MessageBubbleConfiguration.RightBottom,
                        listingReserved = reservations.data.any {
                            it.status is Approved
                        }
                    )
            }
        }
    }

    private fun handleFailedCommonTextMessage(
        messages: List<TextMessage>,
        items: MutableList<ChatDialogItem>?,
        current: Int
    ) {
        // Same timeStamp match as for listing cards, but against SentMessage items; an unmatched
        // message leaves the list unchanged.
        val retriedItem = viewItems.value?.data?.filterIsInstance(ChatDialogItem.MessageItem.SentMessage::class.java)
            ?.find {
                it.message.timeStamp == messages[current].timeStamp
            }
        val retriedItemIndex = retriedItem?.let {
            items?.indexOf(it)?.takeIf { idx -> idx != -1 }
        }
        if (retriedItemIndex != null) {
            // The failed item keeps the content, hashCode and timeStamp of the original message
            // next to its retry action.
            items?.set(
                retriedItemIndex,
                ChatDialogItem.MessageItem.FailedMessage(
                    content = messages[current].content,
                    onRetry = { retryFailedMessage(it) },
                    previousMessageHashCode = messages[current].hashCode(),
                    previousMessageTimeStamp = messages[current].timeStamp
                )
            )
        }
    }

    // removes the optimistic item of a message that was rejected for profanity
    private fun recallProfanityWords(
        items: MutableList<ChatDialogItem>?,
        messages: List<TextMessage>,
        index: Int
    ) {
        // The flag is set on every 422, even when no matching item is found.
        profanityDetected.value = true
        val targetItem = viewItems.value?.data?.filterIsInstance(ChatDialogItem.MessageItem.SentMessage::class.java)
            ?.find {
                it.message.timeStamp == messages[index].timeStamp
            }
        val targetItemIndex =
            items?.let { if (targetItem != null) it.indexOf(targetItem).takeIf { i -> i != -1 } else null }
        if (targetItem != null && targetItemIndex != null) {
            // Removal shifts the items after it, which is harmless because each handler finds its
            // index again with indexOf instead of reusing one.
            items?.removeAt(targetItemIndex)
        }
    }

    /**
     * Passed as onUploadComplete for each pending photo; as an inner class it forwards the
     * uploaded bitmap and file to this presenter's updateViewItemsWith.
     */
    private inner class OptimisticNewPhotoItemAction : (Bitmap, File) -> Unit {
        override fun invoke(bitmap: Bitmap, file: File) {
            updateViewItemsWith(bitmap, file)
        }
    }
}
