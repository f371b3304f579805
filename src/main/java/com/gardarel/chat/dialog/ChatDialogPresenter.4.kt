/*
 * Turns network chat messages into dialog list items, choosing the item type from who sent the
 * message and what its content holds. buildMessage picks a bubble shape from the sender of the
 * neighbouring messages, then hands off to one of two parallel builders, one for the current user
 * and one for everyone else. Each builder tries a photo message first, then a listing link, then
 * falls back to plain text. Listing links suspend on two repository fetches before a card can be
 * built.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.ViewModel
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyListingCardMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyUserMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.MyUserPhotoMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.OtherListingCardMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.OtherUserMessage
import com.gardarel.chat.dialog.ChatDialogItem.MessageItem.OtherUserPhotoMessage
import com.gardarel.chat.dialog.ChatDialogItem.TextMessage.ListingUrlMessage
import com.gardarel.models.ReservationStatus
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration
import org.joda.time.DateTime

/**
 * Keeps the repositories for listing and reservation lookups and the store that supplies the
 * current user's id.
 */
class ChatDialogPresenter(
    internal val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val store: Store
) : ViewModel() {

    // Bubble shape depends on whether the neighbouring messages come from the same sender.
    private suspend fun buildMessage(
        networkMessage: NetworkMessage,
        messageBefore: NetworkMessage?,
        messageAfter: NetworkMessage?
    ): ChatDialogItem? {
        return when {
            // A message counts as the current user's only when its userId equals the store's user
            // id.
            networkMessage.userId == store.getUserId() -> {
                val bubbleConfiguration = when {
                    // With a run of three own messages A, B, C: A has no earlier own message and
                    // gets RightBottom, B has an own message after it and gets RightSquare, and C
                    // gets RightTop.
                    messageBefore == null || messageBefore.userId != store.getUserId() -> MessageBubbleConfiguration.RightBottom
                    messageAfter != null && messageAfter.userId == store.getUserId() -> MessageBubbleConfiguration.RightSquare
                    else -> MessageBubbleConfiguration.RightTop
                }
                makeMyUserMessageItem(networkMessage, bubbleConfiguration)
            }
            else -> {
                val bubbleConfiguration = when {
                    // Neighbours must share this sender's id, so two adjacent messages from
                    // different other users each start a new group.
                    messageBefore == null || messageBefore.userId != networkMessage.userId -> MessageBubbleConfiguration.LeftBottom
                    messageAfter != null && messageAfter.userId == networkMessage.userId -> MessageBubbleConfiguration.LeftSquare
                    else -> MessageBubbleConfiguration.LeftTop
                }
                makeOtherUserMessageItem(networkMessage, bubbleConfiguration)
            }
        }
    }

    /**
     * Returns null, not plain text, when a photo or listing branch matches but its decoding or
     * fetching fails, because a when branch that yields null does not fall through to the next
     * one.
     */
    private suspend fun makeMyUserMessageItem(networkMessage: NetworkMessage, bubbleConfiguration: MessageBubbleConfiguration): ChatDialogItem.MessageItem? = when {
        photoMessageHelper.isPhotoMessage(networkMessage.content) -> photoMessageHelper.decodePhotoUrl(networkMessage.content)?.let { url ->
            MyUserPhotoMessage(
                networkMessage.content,
                url,
                networkMessage.conversationId,
                networkMessage.id,
                bubbleConfiguration
            ) {
                // Tapping the photo publishes the value passed to the callback so a full-screen
                // viewer can open.
                openFullScreenImage.value = it
            }
        }
        listingMessageHelper.isListingUrl(networkMessage.content) -> listingMessageHelper.extractListingId(networkMessage.content)?.let { listingId ->
            val listingResource = listingRepository.getListing(listingId)
            // The reservations lookup takes the listing id as a string.
            val reservationsResource = reservationRepository.getReservationsByListing(listingId.toString())
            // If either fetch is not Success, this message gets no item and the method returns
            // null.
            if (listingResource is Success && reservationsResource is Success) {
                // The timestamp is the current time, not the time the message was sent.
                val listingUrlMessage = ListingUrlMessage(networkMessage.content, DateTime().millis)
                val listing = listingResource.data
                // Own listing messages count as inquiries whenever inquiryListing holds a value,
                // even if the link lacks inquiry=true.
                val isInquiry = inquiryListing.value != null || networkMessage.content.contains("inquiry=true")
                // A listing counts as reserved if any of its reservations has Approved status; an
                // empty list gives false.
                val isListingReserved = reservationsResource.data.any { it.status is ReservationStatus.Approved }
                // Passes true here and false in makeOtherUserMessageItem, and casts each result to
                // the matching card type.
                createListingCardItem(listingUrlMessage, listing, true, isInquiry, bubbleConfiguration, isListingReserved) as MyListingCardMessage
            } else null
        }
        else -> MyUserMessage(
            networkMessage.content,
            networkMessage.conversationId,
            networkMessage.id,
            bubbleConfiguration
        )
    }

    /**
     * Mirrors makeMyUserMessageItem but builds the Other item types.
     */
    internal suspend fun makeOtherUserMessageItem(networkMessage: NetworkMessage, bubbleConfiguration: MessageBubbleConfiguration): ChatDialogItem.MessageItem? = when {
        photoMessageHelper.isPhotoMessage(networkMessage.content) -> photoMessageHelper.decodePhotoUrl(networkMessage.content)?.let { url ->
            OtherUserPhotoMessage(
                networkMessage.content,
                url,
                networkMessage.conversationId,
                networkMessage.id,
                bubbleConfiguration
            ) {
                openFullScreenImage.value = it
            }
        }
        listingMessageHelper.isListingUrl(networkMessage.content) -> listingMessageHelper.extractListingId(networkMessage.content)?.let { listingId ->
            val listingResource = listingRepository.getListing(listingId)
            val reservationsResource = reservationRepository.getReservationsByListing(listingId.toString())
            if (listingResource is Success && reservationsResource is Success) {
                val listingUrlMessage = ListingUrlMessage(networkMessage.content, DateTime().millis)
                val listing = listingResource.data
                // Unlike own messages, only the inquiry=true text in the link marks an inquiry
                // here.
                val isInquiry = networkMessage.content.contains("inquiry=true")
                val isListingReserved = reservationsResource.data.any { it.status is ReservationStatus.Approved }
                createListingCardItem(listingUrlMessage, listing, false, isInquiry, bubbleConfiguration, isListingReserved) as OtherListingCardMessage
            } else null
        }
        else -> OtherUserMessage(
            networkMessage.content,
            networkMessage.conversationId,
            networkMessage.id,
            bubbleConfiguration
        )
    }

}
