package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.helpers.PhotoMessageHelper
import app.review.UserPreferences
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import reservation.ReservationRequestArgs
import java.io.File
import javax.inject.Inject

/**
 * The on* methods return callbacks instead of acting at once, so nothing is posted to the LiveData
 * until the view invokes the returned lambda.
 */
@HiltViewModel
internal class ChatDialogViewModel @Inject constructor(
    val userProvider: UserPreferences,
    savedStateHandle: SavedStateHandle,
    internal val chatRepository: ChatRepository,
    internal val listingRepository: ListingRepository,
    private val photoMessageHelper: PhotoMessageHelper,
) : ViewModel() {

    private val chatDialogArgs = ChatDialogArgs(savedStateHandle = savedStateHandle)

    /**
     * Receives this ViewModel while it is still being constructed.
     */
    private val listingActions = ChatDialogListingActions(this)
    val resendModal = listingActions.resendModal

    private val messageText = MutableLiveData<String>()
    val selectedListingId = MutableLiveData<Int>()
    val reservationRequest = MutableLiveData<ReservationRequestArgs>()
    val listingToShow = MutableLiveData<Listing>()
    val scrollEvent = MutableLiveData<ScrollEvent.ToPosition>()

    // Matches the placeholder entries of the chat list
    private val isPlaceholderItem: (ChatListItem) -> Boolean = { it is ChatListItem.EmptyItem }

    /**
     * Each invocation starts a separate upload in viewModelScope, so an upload still running is
     * cancelled when this ViewModel is cleared.
     */
    fun onReviewPhotoReady(): (Bitmap, File) -> Unit = { _, fileParam ->
        viewModelScope.launch {
            // The photo is uploaded first; its read url is then posted as a photo message.
            chatRepository.uploadPhoto(fileParam).data?.let { url ->
                chatRepository.postMessage(
                    chatDialogArgs.conversationId,
                    photoMessageHelper.toPhotoMessage(url),
                    userProvider.getUserId()
                )
            }
        }
    }

    fun onListingAction(listing: Listing): () -> Unit = {
        listingActions.loadListing(listing.id)
    }

    fun onResendClicked(networkMessage: NetworkMessage, position: Int): () -> Unit = {
        listingActions.showResendModal(networkMessage, position)
    }

    fun onReserveClicked(
        user: User?,
        listing: Listing,
        item: ChatListItem.MessageItem.ReceivedInquiryMessage
    ): () -> Unit = {
        if (user != null) {
            // Accepted and Declined map to the two flags; any other request state passes false for
            // both. A null user posts nothing.
            val state = item.viewMode
            reservationRequest.value = ReservationRequestArgs(
                listing.id,
                item.messageId,
                item.messageContent,
                user,
                state is ChatListItem.MessageItem.InquiryViewMode.ApprovedInquiry,
                state is ChatListItem.MessageItem.InquiryViewMode.DeclinedInquiry
            )
        }
    }

    // Only reacts for messages whose sender is the current user
    fun onPositionChanged(message: NetworkMessage): (Int, Int) -> Unit = { first, second ->
        if (message.userId == userProvider.getUserId()) {
            scrollEvent.value = ScrollEvent.ToPosition(first, second)
        }
    }

    /**
     * A null listing leaves listingToShow unchanged rather than clearing it.
     */
    fun onShowListing(listing: Listing?): () -> Unit = {
        if (listing != null) {
            listingToShow.value = listing
        }
    }

    fun onSelectListing(listing: Listing): () -> Unit = {
        selectedListingId.value = listing.id
    }

    private inner class SetVText : (String) -> Unit {
        override fun invoke(newMessage: String) {
            messageText.value = newMessage
        }
    }

    private inner class SetVTextCallback : (String) -> Unit {
        override fun invoke(newMessage: String) {
            messageText.value = newMessage
        }
    }
}
