/*
 * Sends a typed chat message through the repository and merges the reply into the view model's
 * chat list. On success, the reply's items are appended to cards and the local copy of the message
 * is removed; on failure this code leaves the list as it was. SendMessageLambda starts the send in
 * viewModelScope so that callers which can't suspend can use it.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The value from getOrNull, the id of the last new item or null on failure, is not used by
 * SendMessageLambda.
 */
suspend fun ChatDialogViewModel.sendTextMessage(msg: ChatListItem.ChatMessage.CommonTextMessage) {
    chatRepo
        .sendChatMessage(msg.content.toString(), args.listingId, args.userId)
        .map {
            val myUserId = getUserId()
            val listing = it.getListing(args.listingId)
            val conversation = it.getConversation(myUserId)
            val reservation = it.getReservationData(listing = listing)
            val list = it.asChatListItems(
                args.listingId,
                conversation,
                listing = listing,
                reservationData = reservation,
                listingOwnerId = it.userId,
                imageUri = FAKE_IMAGE_URI,
                favorited = favoritesRepo.hasLike(listing.id.toLong()),
                level = CardExplainersLevel.NO_EXPLAINER
            )
            _chatListItems.value = cards + list
            // This is an index within the new items only, not within cards plus those items.
            chatItemJustAdded.value = list.lastIndex
            list.last().itemId
        }.onSuccess {
            // This finds the first item in cards whose itemId equals the sent message's itemId,
            // and removes it only when one is found (index above -1).
            val index = cards.indexOfFirst { chatItem: ChatListItem ->
                chatItem.itemId == msg.itemId
            }
            if (index > -1) {
                _chatListItems.value =
                    ArrayList(cards).apply { removeAt(index) }
            }
        }.getOrNull()
}

class SendMessageLambda(val viewModel: ChatDialogViewModel) :
    (ChatListItem.ChatMessage.CommonTextMessage) -> Unit {
    override fun invoke(message: ChatListItem.ChatMessage.CommonTextMessage) {
        // Because of viewModelScope, the send is cancelled if the view model is cleared, and
        // invoke returns before the send finishes.
        viewModel.viewModelScope.launch {
            with(viewModel) { sendTextMessage(message) }
        }
    }
}
