/*
 * Backs a chat dialog with one correspondent as a ViewModel, exposing LiveData for the reservation
 * summary, the pending-reservation banner, picked photos, picked listings, typed text and
 * send-button state, plus one-shot navigation events. A reservation list passed to
 * setupReservationButton produces the summary and banner, and onViewReservationDetailClicked later
 * reads that summary to choose a destination. approveReservation updates a status, emits Loading,
 * refetches data, then emits either the first error found or the rebuilt rows. Setting
 * contentPickerLaunched before navigating to the listing picker makes the next onScreenResume skip
 * one message reload.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.User
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.launch

/**
 * The chat repository and reservation repository are internal rather than private, so other code
 * in the module can reach them.
 */
class ChatDialogPresenter(
        internal val chatRepository: ChatRepository,
        private val store: Store,
        private val correspondent: User,
        internal val reservationRepository: ReservationRepository
) : ViewModel() {

    /**
     * Allows to tell if we must not load conversations, default is false
     */
    private var contentPickerLaunched = false

    /**
     * Read once from the correspondent when the presenter is built, and reused for message fetches
     * and navigation.
     */
    private val conversationId : Int = correspondent.conversationId
    /**
     * LiveEvent delivers each value once, so a profile or detail launch is not replayed to a
     * re-attached observer.
     */
    private val launchUserProfilePage = LiveEvent<Int>()
    private val launchReservationDetailPage = LiveEvent<ReservationClickDestination>()
    /**
     * Kept as state because the detail-button click handler reads it back to decide where to go.
     */
    private val reservationsSummary = MutableLiveData<ReservationSummary>()
    private val reservationsBanner = MutableLiveData<Boolean>()
    /**
     * Shared by the report, reservation-list and listing-picker handlers.
     */
    private val navEvent = LiveEvent<NavDirections>()
    /**
     * Cleared in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val selectedListings = MutableLiveData<List<SelectedListingCardMessage>>()
    private val selectedPhotosList = MutableLiveData<List<SelectedPhoto>>()
    /**
     * Its value is written by refreshSendButton.
     */
    private val sendButtonEnabled = MediatorLiveData<Boolean>()
    private val userEnteredText = MutableLiveData<String>()


    /**
     * For several reservations the photo comes from the first Approved one, else the first Pending
     * one, else the first in the list; with [Pending A, Approved B] it uses B's photo.
     */
    fun setupReservationButton(reservations : List<ReservationWithListing>) {
        reservationsSummary.value = when {
            reservations.size > 1 -> {
                //If there are more than 1 reservations, display the appropriate text
                val reservationPhotoUrl = reservations.firstOrNull { it.reservation.status is ReservationStatus.Approved }?.listing?.preferredPhotoUrlOrDefault
                        ?: reservations.firstOrNull { it.reservation.status is ReservationStatus.Pending }?.listing?.preferredPhotoUrlOrDefault
                        ?: reservations[0].listing.preferredPhotoUrlOrDefault

                ReservationSummary.Many(reservationPhotoUrl,reservations.map { Pair(it.reservation,it.listing) } )
            }

            reservations.size == 1 -> {
                //If there is only 1 reservation, display the button to view that reservation
                val reservationStatus = reservations[0].reservation.status
                // Only a Pending or Approved single reservation gets a clickable summary; a renter
                // goes to the rental by id, any other role to the reservation detail with the full
                // reservation.
                when(reservationStatus) {
                    is ReservationStatus.Pending -> ReservationSummary.One.PendingReservation(reservations[0].listing.preferredPhotoUrlOrDefault, reservations[0].reservation, clickDestination = if (store.activeRole.isRenter) ReservationClickDestination.RentalDetail(reservations[0].reservation.id) else ReservationClickDestination.ReservationDetail(reservations[0].reservation))
                    is ReservationStatus.Approved -> ReservationSummary.One.ApprovedReservation(reservations[0].listing.preferredPhotoUrlOrDefault, reservations[0].reservation, clickDestination = if (store.activeRole.isRenter) ReservationClickDestination.RentalDetail(reservations[0].reservation.id) else ReservationClickDestination.ReservationDetail(reservations[0].reservation))
                    else -> ReservationSummary.None
                }

            }

            else -> {
                // An empty list yields None.
                ReservationSummary.None
            }
        }

        //If there are any pending reservations, display the reservation banner
        reservationsBanner.value = reservations.any { it.reservation.status is ReservationStatus.Pending }

    }

    fun textEntered(text : String) {
        userEnteredText.value = text
    }

    private fun refreshSendButton() {
        // Enabled when any of the three inputs has content, with a null value counting as empty;
        // blank text like "  " with no photos or listings gives false.
        sendButtonEnabled.value = (!userEnteredText.value.isNullOrBlank() || selectedPhotosList.value.isNullOrEmpty().not() || selectedListings.value.isNullOrEmpty().not())
    }

    fun approveReservation(reservationId: Int) {
        viewModelScope.launch {
            // The status update returns before Loading is shown, so the list keeps its old state
            // until then.
            val statusResponse = reservationRepository.updateReservationStatus(reservationId, ReservationStatus.Approved)

            viewItems.value = Loading<List<ChatDialogItem>>()

            // Reservation data is refetched whether or not the status update succeeded.
            setReservationsWithListing(fetchReservationData())

            val reservationMetaDataRes = fetchReservationMetadata()
            val messagesRes = chatRepository.getMessagesForConversation(conversationId)

            // Null metadata counts as success; when several calls fail, the messages error is
            // reported first, then metadata, then status.
            if(!isNetworkCallSuccess(statusResponse, messagesRes, reservationMetaDataRes)) {
                when {

                    messagesRes is NetworkError -> {
                        viewItems.value = NetworkError(messagesRes.message)
                    }
                    reservationMetaDataRes is NetworkError -> {
                        viewItems.value = NetworkError(reservationMetaDataRes.message)
                    }
                    statusResponse is NetworkError -> {
                        viewItems.value = NetworkError(statusResponse.message)
                    }
                }

                return@launch
            }

            // The success check above is what lets these data values be read with !!.
            prepareReservationMetaData(reservationMetaDataRes.data!!)
            // Messages are reversed before rows are built from them.
            viewItems.value = Success(prepareRows(messagesRes.data!!.reversed()))
        }
    }

    private fun isNetworkCallSuccess(statusResponse: Resource<Reservation>, messagesRes: Resource<List<NetworkMessage>>, reservationMetaDataRes: Resource<List<ReservationMetadatum>>?): Boolean {
        return (reservationMetaDataRes is Success || reservationMetaDataRes == null) && statusResponse is Success && messagesRes is Success
    }

    fun onMessagePhotoPicked(bitmap: Bitmap, jpegFile: File) {
        // Copying the current list and assigning a new one pushes a fresh value to observers; with
        // no list yet, a new one is started.
        val currentList: MutableList<SelectedPhoto> = selectedPhotosList.value?.toMutableList() ?: mutableListOf()
        currentList.add(
                SelectedPhoto(
                        bitmap, jpegFile
                )
        )
        selectedPhotosList.value = currentList
    }

    internal fun onSelectedPhotoRemoved(photo: SelectedPhoto) {
        // With no list yet there is nothing to remove, so it returns without emitting.
        val currentList: MutableList<SelectedPhoto> = selectedPhotosList.value?.toMutableList() ?: return
        currentList.remove(photo)
        selectedPhotosList.value = currentList
    }

    fun onScreenResume() {
        // Returning from the content picker skips exactly one reload and resets the flag.
        if (contentPickerLaunched) {
            contentPickerLaunched = false
        } else {
            loadMessages()
        }
    }

    fun onLordeLinClicked() {
        // The report screen receives the conversation id.
        val report = ChatDialogFragmentDirections.actionChatDialogFragmentToLordeLinFragment(conversationId)
        navEvent.value = report
    }

    fun onViewReservationDetailClicked() {
        // A None or unset summary makes the click do nothing.
        when (val mode = reservationsSummary.value) {
            is ReservationSummary.One -> {
                //Set value for when there is only 1 reservation
                launchReservationDetailPage.value = mode.clickDestination
            }

            is ReservationSummary.Many -> {
                //Set navigation for when there are multiple reservations
                val action = ChatDialogFragmentDirections.actionChatDialogFragmentToReservationsListFragment()
                navEvent.value = action
            }
        }

    }

    fun onViewProfileClicked() {
        launchUserProfilePage.value = correspondent.id
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun onPickAvailableListingsClicked() {
        // Set before navigating so the resume that follows the picker does not reload messages.
        contentPickerLaunched = true
        // IDs of listings already chosen are passed so the picker can know the current selection.
        val selectedIds = (selectedListings.value ?: emptyList()).map { it.listing.id }
        navEvent.value = ChatDialogFragmentDirections.actionChatDialogFragmentToPrivaDorFragment(selectedIds.toIntArray())
    }

    private fun deleteListingById(listingId: Int) {
        val currentListings = selectedListings.value
        // A null list stays null; otherwise every entry with that listingId is dropped.
        selectedListings.value = currentListings?.filter { it.listingId != listingId }
    }
}
