/*
 * Backs a chat conversation screen as a ViewModel. loadMessages fetches the conversation's
 * reservations, then listing and reservation metadata derived from them, and publishes either the
 * message rows or a network error. The reservation list is stored in reservationsWithListing
 * before the two metadata fetches, because both read that field rather than taking a parameter.
 * Navigation and dialogs are requested by setting the LiveEvent values passed to the constructor.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import kotlinx.coroutines.launch

class ChatDialogPresenter(
    private val conversationId: Int,
    private val chatRepository: ChatRepository,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val store: Store,
    val correspondent: User,
    private val launchRateLimitDialog: LiveEvent<Boolean>,
    private val launchUserProfilePage: LiveEvent<Int>,
    private val launchListingDetailPage: LiveEvent<Int>
) : ViewModel() {

    /**
     * Lets only the first successful load scroll to the bottom, so later reloads keep the user's
     * position.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Filled asynchronously by refreshOtherUserListings and read by onPlaceAReservationClicked to
     * choose a navigation target.
     */
    private lateinit var otherUserListings: MutableLiveData<List<Listing>>

    // hold onto these to set up the booking button
    var reservationsWithListing: List<ReservationWithListing> =
        emptyList()
    /**
     * Maps a listing id to its metadata items, built from one batch request in
     * fetchListingMetaMap.
     */
    private lateinit var listingMetaMap: Map<Int, List<ListingMetadataItem>>

    fun loadMessages() {
        viewModelScope.launch {
            viewItems.value = Loading()

            val reservations = fetchReservationData()
            // Must be assigned before fetchListingMetaMap and fetchReservationMetadata run, since
            // both read this field.
            reservationsWithListing = reservations

            listingMetaMap = fetchListingMetaMap()

            // This call and refreshOtherUserListings each launch their own coroutine and are not
            // awaited, so users and listings may arrive after the messages.
            refreshConversationUsers()

            refreshOtherUserListings()

            setupReservationButton(reservationsWithListing)

            val reservationMetaDataResource = fetchReservationMetadata()

            val messagesResource = chatRepository.getMessagesForConversation(conversationId)

            // A message failure is reported before a metadata failure. If neither resource is a
            // Success or a NetworkError, the view stays in Loading.
            if (messagesResource is Success && reservationMetaDataResource is Success) {
                prepareReservationMetaData(reservationMetaDataResource.data)
                // The repository's message order is reversed before rows are built.
                viewItems.value =
                    Success(prepareRows(messagesResource.data.reversed()))

                // when opening the chat, go to the bottom
                if (isFirstLoad) {
                    jumpToBottom.value = true
                }
                isFirstLoad = false
            } else if (messagesResource is NetworkError) {
                viewItems.value = NetworkError(messagesResource.message)
            } else if (reservationMetaDataResource is NetworkError) {
                viewItems.value = NetworkError(reservationMetaDataResource.message)
            }
        }
    }

    private fun promptLimitErrorDialogIfNeeded(resource: Resource<*>) {
        if (resource is NetworkError && resource.isCallRateLimitError) {
            launchRateLimitDialog.value = true
        }
    }

    private fun refreshOtherUserListings() {
        viewModelScope.launch {
            val listingsResource = listingRepository.getListingsForUser(correspondent.id)
            otherUserListings.value = listingsResource.data ?: emptyList()
        }
    }

    // attach a listing if it's not in the last message
    fun setInquiryListing(listing: Listing?) {
        listing?.let {
            // findLast picks the most recent listing card whose content is a listing URL. If there
            // is none, the id is null, so the given listing counts as new and is offered unless
            // lastListingSent is set.
            val messageWithListing = viewItems.value?.data?.findLast {
                it is ChatDialogItem.MessageItem.MyListingCardMessage &&
                    listingMessageHelper.isListingUrl(it.myMessage.content)
            }

            val messageListingId =
                (messageWithListing as? ChatDialogItem.MessageItem.MyListingCardMessage)?.listingId
            if (!lastListingSent && messageListingId != listing.id) {
                inquiryListing.value = listing
            }
        }
    }

    fun onPlaceAReservationClicked() {
        otherUserListings.value.let {
            // Exactly one listing opens its detail page. A null, empty or multi-listing result
            // opens the correspondent's profile instead.
            if (!it.isNullOrEmpty() && it.size == 1) {
                launchListingDetailPage.value = it.first().id
            } else {
                launchUserProfilePage.value =
                    correspondent.id
            }
        }
    }

    private fun refreshConversationUsers() {
        viewModelScope.launch {
            chatRepository.getConversationUsers(conversationId).data?.let {
                // Photo permission comes from the current user's entry among the conversation
                // users. A missing entry gives false, and a failed fetch leaves the value
                // unchanged.
                val myUser = it.find { it.id == store.getUserId() }
                canSendPhotos.value = myUser?.canSendPhotos ?: false
            }
        }
    }

    private suspend fun fetchListingMetaMap(): Map<Int, List<ListingMetadataItem>> {
        // For example, reservations on listings 7, 7 and 9 request [7, 9]. A failed request yields
        // an empty map.
        val listingIds = reservationsWithListing.map { it.listing.id }.distinct()
        return listingRepository.getMultipleListingMetadataItems(listingIds)
            .data?.groupBy { it.listingId } ?: emptyMap()
    }

    private suspend fun fetchReservationMetadata(): Resource<List<ReservationMetadatum>> {
        // Returns an empty Success without a network call, so the success check in loadMessages
        // still passes when there are no reservations.
        if (reservationsWithListing.isEmpty()) {
            return Success(emptyList())
        }
        return reservationRepository
            .getMultipleReservationMetadataItems(reservationsWithListing.map { it.reservation.id })
    }
}
