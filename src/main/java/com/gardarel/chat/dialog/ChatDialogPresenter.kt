/*
 * Holds the view state of one chat conversation screen as a ViewModel. It exposes LiveData fields
 * for lasting state and LiveEvent fields for one-shot actions such as launching the camera or
 * navigating. The send button state, the selected photo items and the reservation button
 * visibility are MediatorLiveData fields wired up in the init block, so they follow their source
 * fields without explicit calls. The selected photo list is replaced with a new list rather than
 * changed in place, so each change reaches those mediators.
 */
package com.gardarel.chat.dialog

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.chat.ChatSocketService
import com.gardarel.chat.ListingMessageHelper
import com.gardarel.chat.PhotoMessageHelper
import com.gardarel.chat.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationFeesHelper
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import com.gardarel.utils.BaseSchedulerProvider
import com.gardarel.utils.abtest.RemoteConfigRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * remoteConfigRepository is a plain constructor parameter rather than a property, so it is read
 * only while the initializers run.
 */
class ChatDialogPresenter(
    private val context: Context,
    private val conversationId: Int,
    private val chatRepository: ChatRepository,
    private val reservationRepository: ReservationRepository,
    internal val listingRepository: ListingRepository,
    private val store: Store,
    private val chatSocket: ChatSocketService,
    private val schedulerProvider: BaseSchedulerProvider,
    val correspondent: User,
    val photoMessageHelper: PhotoMessageHelper,
    val listingMessageHelper: ListingMessageHelper,
    remoteConfigRepository: RemoteConfigRepository,
    val reservationFeesHelper: ReservationFeesHelper
) : ViewModel() {

    val launchCamera = LiveEvent<Boolean>()
    val launchPhotoGallery = LiveEvent<Boolean>()
    val launchReservationRequiredDialog = LiveEvent<Boolean>()
    val launchRateLimitDialog = LiveEvent<Boolean>()
    internal var otherUserListings = MutableLiveData<List<Listing>>()
    val openFullScreenImage = LiveEvent<String>()
    val scrollToBottom = LiveEvent<Boolean>()
    val jumpToBottom = LiveEvent<Boolean>()
    val profanityDetected = LiveEvent<Boolean>()
    val launchReservationDetailPage: LiveEvent<ReservationClickDestination> = LiveEvent()
    val reservationsBanner: MutableLiveData<Boolean> = MutableLiveData()
    val navEvent = LiveEvent<NavDirections>()
    val reservationsSummary = MutableLiveData<ReservationSummary>()
    /**
     * Computed once at construction. A later change to the experiment arm does not show or hide
     * the photo button for this presenter.
     */
    val showPhotoPickButton =
        !remoteConfigRepository.photoInMessagingExperiment.isControlArmActive()
    /**
     * Also fixed at construction, so switching the active role afterwards leaves this value
     * unchanged.
     */
    val showPickYourListingButton = (store.activeRole == UserRole.Host)
    val showAttachButton = (showPhotoPickButton || showPickYourListingButton)

    private val compositeDisposable = CompositeDisposable()
    private var contentPickerLaunched: Boolean = false
    val launchUserProfilePage: LiveEvent<Int> = LiveEvent()
    val launchListingDetailPage: LiveEvent<Int> = LiveEvent()
    var lastListingSent = false
    val canSendPhotos = MutableLiveData(false)

    /**
     * A host sees the renter-profile label, and any other role sees the host-profile label.
     */
    val correspondentProfileButtonTextRes =
        if (store.activeRole == UserRole.Host) R.string.view_renter_profile else R.string.view_host_profile

    var messageList = emptyList<NetworkMessage>()
    var listingMap = HashMap<Int, Listing>()
    val selectedListings =
        MutableLiveData<List<SelectedListingCardMessage>>()
    val showReservationButton: MediatorLiveData<Boolean>

    /**
     * Starts as an empty list, so the non-null assertions in removeSelectedPhoto and
     * refreshSendButton hold unless null is assigned later.
     */
    private val selectedPhotosList = MutableLiveData<List<SelectedPhoto>>(emptyList())

    val selectedPhotoEpoxyItems: MediatorLiveData<List<SelectedPhotoItem>>
    val userEnteredText = MutableLiveData("")

    /**
     * This is a plain class rather than a data class, so equality is by identity. Removing one
     * photo therefore removes only that exact instance, even when two photos are in the same
     * state.
     */
    class SelectedPhoto {
        val upload = MutableLiveData(false)
        val success = MutableLiveData(false)
        val failure = MutableLiveData(false)
        val thumbnail = MutableLiveData<String?>(null)
    }

    class SelectedListingCardMessage(
        val listingId: Int,
        val nickname: String,
        val headline: String,
        val listingImage: String,
        val remove: (SelectedListingCardMessage) -> Unit,
    ) {
        /**
         * Hands this card to the remove callback supplied by whoever built it. This class does not
         * change any list itself.
         */
        fun removeListing() {
            this.remove.invoke(this)
        }
    }

    /**
     * Equality compares the same SelectedPhoto instance and the same callback reference.
     */
    data class SelectedPhotoItem(
        val selectedPhoto: SelectedPhoto,
        val removePhoto: (SelectedPhoto) -> Unit
    )

    /**
     * Copies the list, drops the first element that is the same instance, and assigns the new
     * list. The assignment is what makes selectedPhotoEpoxyItems rebuild and the send button state
     * refresh.
     */
    private fun removeSelectedPhoto(selectedPhoto: SelectedPhoto) {
        val l = ArrayList(selectedPhotosList.value!!)
        l.remove(selectedPhoto)
        selectedPhotosList.value = l
    }

    /** Enabled state of the send button, recomputed from the entered text, selected photos and selected listings. */
    val sendButtonEnabled: MediatorLiveData<Boolean>
    private fun refreshSendButton() {
        // A photo whose upload flag is true blocks sending. A null flag would throw here.
        val isWaitingForAnyPhotos = selectedPhotosList.value!!.any {
            it.upload.value!!
        }
        val isTextMessageBlank = userEnteredText.value.orEmpty().isBlank()
        val hasSelectedListings = selectedListings.value.orEmpty().isNotEmpty()
        // Sending needs no photo still uploading, and either non-blank text or a selected listing.
        // For example, blank text with one listing selected gives true, and typed text with one
        // photo still uploading gives false.
        sendButtonEnabled.value = !isWaitingForAnyPhotos && (!isTextMessageBlank || hasSelectedListings)
    }

    val inquiryListing = MutableLiveData<Listing>()

    /**
     * Initializers and init blocks run in textual order. This block only reads fields declared
     * above it, so the sources it adds are already set.
     */
    init {
        showReservationButton = MediatorLiveData<Boolean>().apply {
            value = false
            // Only Many or One turns the button on. Any other summary, including null, turns it
            // off.
            addSource(reservationsSummary) { reservationsSummary ->
                value = (reservationsSummary is ReservationSummary.Many) ||
                    reservationsSummary is ReservationSummary.One
            }
        }

        // Builds a new item list on every replacement of the selected photos. Each item gets
        // removeSelectedPhoto as its remove callback, so a removal loops back through
        // selectedPhotosList to this block.
        selectedPhotoEpoxyItems = MediatorLiveData<List<SelectedPhotoItem>>().apply {
            addSource(selectedPhotosList) { selectedPhotos ->
                val result = ArrayList<SelectedPhotoItem>(selectedPhotos.size)
                selectedPhotos.forEach { selectedPhoto ->
                    result.add(SelectedPhotoItem(selectedPhoto, this@ChatDialogPresenter::removeSelectedPhoto))
                }
                value = result
            }
        }

        // The sources are only observed while this mediator has an active observer. On first
        // observation, each source that holds a value triggers a recompute. selectedListings has
        // no initial value, which is why refreshSendButton uses orEmpty.
        sendButtonEnabled = MediatorLiveData<Boolean>().apply {
            addSource(selectedPhotosList) { refreshSendButton() }
            addSource(userEnteredText) { refreshSendButton() }
            addSource(selectedListings) { refreshSendButton() }
        }
    }

    /**
     * Starts as Loading, so the view shows a loading state until a result is assigned.
     */
    val viewItems: MutableLiveData<Resource<List<ChatDialogItem>>> =
        MutableLiveData<Resource<List<ChatDialogItem>>>().apply {
            value = Loading()
        }
    var reservationsWithListing = emptyList<ReservationWithListing>()
    private var reservationMetaMap = HashMap<Int, List<ReservationMetadatum>>()
    private var listingMetaMap: Map<Int, List<ListingMetadataItem>> = emptyMap()
    /**
     * Starts as Loading before any connection result is set.
     */
    val socketConnection: MutableLiveData<Resource<Boolean>> =
        MutableLiveData<Resource<Boolean>>().apply {
            this.value = Loading()
        }
    private var isFirstLoad = true

}
