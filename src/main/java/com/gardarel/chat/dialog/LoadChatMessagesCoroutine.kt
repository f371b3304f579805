/*
 * Pulls a listing id out of a pending link message, fetches that listing and posts the message
 * text to the conversation. It then swaps the matching failed card in the view model's list for a
 * full listing card. All state is read from and written back to the outer view model: the message
 * list, the labels, the session, the events and the loading flag. If either the post or the fetch
 * does not return Success, nothing is published.
 */
package com.gardarel.chat.dialog

import com.gardarel.chat.dialog.ChatListItem.MessageItem
import com.gardarel.chat.dialog.ChatListItem.PendingMessage.ListingUrlMessage
import labels.listingLabel
import app.models.ListingReviewStatus
import org.joda.time.DateTime
import app.review.Success
import java.util.ArrayList

// Sends a listing link message and, once both the send and the listing load succeed,
// replaces the matching failed listing card with a regular one.
class LoadChatMessagesCoroutine(
    val outer: ChatDialogViewModel,
    val request: ListingUrlMessage,
) {

    suspend operator fun invoke() {
        // Returns quietly when the text has no parseable listing id, so in that case no fetch or
        // post happens.
        val listingId = outer.urlMessageParser.extractListingId(request.text) ?: return
        val getListingResponse = outer.listingRepository.fetchListing(listingId, false)

        // Works on a new mutable copy of the current list, or an empty list when no data is
        // loaded. With an empty list no failed card can match, so nothing is published.
        val messages2 = outer.messagesLiveData.value?.data?.toMutableList() ?: ArrayList()

        val sendMessageResult = outer.chatRepository.postMessageSimple(
            conversationId = outer.conversationId, message = request.text, userId = outer.userSession.userId
        )

        // If either call fails, the list, the loading flag and the failed card are all left
        // untouched.
        if (sendMessageResult is Success && getListingResponse is Success) {
            val listing = getListingResponse.data

            // The failed card is matched by the pending message's millis timestamp. Only the first
            // match is replaced, and when nothing matches nothing is published.
            messages2.firstOrNull { it is MessageItem.MyFailedListingCardItem && it.myMessage.millis == request.millis }?.also { fakeMessage ->
                val listingCardIndex = messages2.indexOf(fakeMessage)
                outer.dialogStateLoader.findActivePreapproval(
                    recipientHostId = outer.hostId,
                    listingId = listingId
                )
                // Replaces the card at the same index, so list order is kept. The name shows the
                // full address when the current user owns the listing, otherwise city and state.
                // For example, another user's listing shows as "city, state". createdAt is set to
                // the moment this runs.
                messages2[listingCardIndex] = MessageItem.MyListingCardItem(
                    listingId = listing.id,
                    myMessage = request,
                    onListingCardClicked = {
                        if (listing.statusEnum != ListingReviewStatus.Archived) {
                            // Only reached for listings that are not archived; clicks on archived
                            // listings emit nothing.
                            outer.listingArchiveEvents.value = listing.id
                        }
                    },
                    userTypeIsHost = false,
                    showListingIdInAdmin = false,
                    title = listingLabel(
                        listing = listing, listingLabel = outer.listingLabels[listing.id],
                    ),
                    price = listing.formatPrice(0),
                    listingName = if (outer.userSession.userId == listing.userId) listing.address.orEmpty() else "${listing.city}, ${listing.state}",
                    imageUrl = listing.imageUrl,
                    createdAt = DateTime(),
                    preApprovalCartState = outer.dialogStateLoader.buildDialogState(
                        listingId = listing.id, conversationUser = outer.conversationUser
                    ),
                )

                // The list goes to updateMessages before being published to messagesLiveData, and
                // the loading flag is cleared only on this success path.
                outer.updateMessages(messages2)

                outer.messagesLiveData.value = Success(messages2)
                outer.loadingState.value = false
            }
        }
    }
}
