/*
 * Drives a screen where a user attaches an optional photo and sends a storage inquiry about a
 * listing. A mediator merges three sources (checkout info, send state and upload state) into one
 * ScreenState, rebuilt whenever any of them changes. One-off UI actions go out as Events through a
 * buffered flow. Sending opens a conversation, uploads the photo if the file exists, and builds a
 * listing-link rich message plus a plain starter message, then posts both in one call and writes
 * the outcome to sendState. autoCheckoutInfo must hold a value before sending, or the send returns
 * false without touching any state.
 */
package com.gardarel.rentals.inquiry.photo

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import phonesharing.PhoneSharingEventData
import ui.ActionButtonData
import ui.NotificationMessage
import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.neighborutils.AutoCheckoutInfo
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.RichMessageInquiryStorageClass
import com.gardarel.repositories.network.chat.RichMessageMetadata
import com.gardarel.repositories.network.chat.SingleRichMessagePostBody
import com.gardarel.repositories.network.reservation.RequestStorageClass
import com.gardarel.usecases.ContactUseCase
import com.gardarel.utils.FileHelper
import com.gardarel.utils.MutableBufferedEventFlow
import session.SessionManager
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger

class InquiryPhotoUploadViewModel(
    val resources: Resources,
    private val store: SessionStore,
    private val neighborLogger: Logger,
    private val sessionManager: SessionManager,
    private val rentalQuestionnaireHelper: RentalQuestionnaireHelper,
    private val contactUseCase: ContactUseCase,
    private val chatRepository: ChatRepository,
    private val fileHelper: FileHelper,
) : ViewModel() {


    /**
     * The screen's main input: photo path, bookability, host and storage selections are all reread
     * from its current value each time the screen state or the inquiry message is built.
     */
    val autoCheckoutInfo = MutableLiveData<AutoCheckoutInfo?>()
    /**
     * Holds the progress of a send; a Failure from opening the conversation is copied here, and so
     * is the result of posting the messages.
     */
    val sendState = MutableLiveData<Resource<String>>()
    /**
     * Starts as Idle; the button spinners show only while this is InProgress and sendState is
     * Loading at the same time.
     */
    val uploadState = MutableLiveData<UploadState>(UploadState.Idle)
    private val sendStateObserver = Observer<Resource<String>> { resource ->

    }


    /**
     * Any change in the three sources calls updateScreenState, which rereads all of them, so every
     * emitted state reflects the latest combination; the mediator receives source updates only
     * while screenState itself is observed.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        listOf(autoCheckoutInfo, sendState,uploadState).forEach { liveData ->
            addSource(liveData, ::updateScreenState)
        }
    }


    /**
     * Buffered flow bound to viewModelScope; eventFlow is the same instance under a second name.
     */
    val events = MutableBufferedEventFlow<Event>(viewModelScope)
    val eventFlow = events


    init {
        // observeForever ignores lifecycles, so this observer stays attached until onCleared
        // removes it.
        sendState.observeForever(sendStateObserver)
    }


    /**
     * Returns true only when the post result is Success and its failedMessageInfoList is non-null
     * and empty. It returns false early if checkout info is missing or the conversation cannot be
     * started, while a failed photo upload does not stop the post.
     */
    private suspend fun sendInquiryMessage(): Boolean {
        val checkout = autoCheckoutInfo.value ?: return false

        AuthProviderHelper.setLoading(null, sendState)

        val conversationResponse = contactUseCase.startConversation(
            hostUserId = checkout.listing.userId,
            listingId = checkout.listing.id
        )

        // The failure is stored so sendState leaves Loading and the button is enabled again;
        // nothing is posted.
        if (conversationResponse is Failure) {
            sendState.value = conversationResponse.copy()
            return false

        }

        // Past the Failure check the response is treated as Success to read the conversation id.
        conversationResponse as Success

        var postedPhotoURLList: String? = null

        val itemsNamesList: MutableList<String> = mutableListOf()

        val selectedStorageClasses = autoCheckoutInfo.value?.selectedStorageClasses

        // Each selection is named by its matching class label inside the matching parent domain,
        // falling back to the domain label; a selection whose domain matches nothing adds no name.
        // Example: a domain labelled Garage with class Car gives "Car", and an unmatched class
        // gives "Garage".
        selectedStorageClasses?.forEach {

            val selectedDomain = checkout.storageDomains.find { domain ->
                domain.value == it.parentDomainParamValue
            }

            val itemName = selectedDomain?.classes?.find { storageItem ->
                storageItem.value == it.classParamValue
            }?.label ?: selectedDomain?.label

            itemName?.let { name -> itemsNamesList.add(name) }
        }

        // Joined with ", ", e.g. ["Car", "Boxes"] becomes "Car, Boxes"; no selections give "".
        val inferedItemsType: String = itemsNamesList.joinToString()

        //posting inquiry photo
        autoCheckoutInfo.value?.photoFilePath?.let { photoPath ->
            val uploadImageFile = File(photoPath).takeIf { it.exists() }
            // The upload runs only if the path is set and the file exists; getOrNull leaves the
            // URL null when the upload yields no value, and the message is then sent without a
            // photo.
            uploadImageFile?.let {
                val uploadPhotoUseCase = chatRepository
                    .uploadImage(uploadImageFile)


                postedPhotoURLList = uploadPhotoUseCase.getOrNull()

            }
        }

        val conversationId = conversationResponse.data.conversationId

        val userId = store.getUserId()
        val sizeEstimation = checkout.sizeEstimation ?: ""
        // Business listings describe items with the inferred names; other listings use the
        // free-form storageType, defaulting to "".
        val itemsType =
            if (checkout.listing.isBusinessListing == true) inferedItemsType
            else checkout.storageType ?: ""

        //rich message data
        val isBizListing = checkout.listing.isBusinessListing == true
        // Storage classes are sent only for business listings, with length used as the number of
        // units and address and amenities left null.
        val storageClasses = if (isBizListing)
            autoCheckoutInfo.value?.selectedStorageClasses?.map { storageClassInfo ->
                RequestStorageClass(
                    parentDomain = storageClassInfo.parentDomainParamValue ?: "",
                    ownership = storageClassInfo.operatingGroup,
                    storageClass = storageClassInfo.classParamValue,
                    numberOfUnits = storageClassInfo.length,
                    address = null,
                    amenities = null,
                )
            } ?: emptyList()
        else emptyList()

        val chatCache = chatRepository.cache
        chatCache.b("Chat$userId,ConversationIdFilter=null")

        val urlHelper: NeighborUrlHelper = chatRepository.urlHelper
        // The message text is a listing link built with the first link formatter, with
        // inquiry=true added to the helper's default query parameters.
        val listingUrl = urlHelper.buildUrl(
            urlHelper.listingLinkFormatters.first().format(checkout.listing),
            setOf("inquiry" to "true") + urlHelper.defaultQueryParams
        )
        //rich message data

        val inquiryRichMessage = SingleRichMessagePostBody(
            text = listingUrl,
            userId = userId,
            actionableType = "listing_inquiry",
            metadata = RichMessageMetadata(
                sizeEstimation = sizeEstimation,
                storageType = itemsType,
                photoUrl = postedPhotoURLList,
                storageClasses = storageClasses.map {
                    // Converts each request storage class to the rich-message form, dropping
                    // address and amenities.
                    RichMessageInquiryStorageClass(
                        parentDomain = it.parentDomain,
                        storageClass = it.storageClass,
                        numberOfUnits = it.numberOfUnits,
                        ownership = it.ownership,
                    )
                }
            )
        )

        val customMessage = checkout.customMessage ?: ""

        // Listed after the rich inquiry message in the same post; a missing custom message is sent
        // as "".
        val starterMessage = SingleRichMessagePostBody(customMessage, userId)


        val result = chatRepository.postRichMessages(
            conversationId = conversationId,
            recipientRead = false,
            listOf(inquiryRichMessage, starterMessage)
        )

        // sendState takes the post result with its data replaced by "", so it leaves Loading
        // whatever the outcome.
        sendState.value = result.mapData { "" }

        // This check runs before the return value is computed, so the sheet is offered even when
        // some messages are listed as failed; continuing from it emits GoBack.
        if (result is Success && result.data.phoneNumber == true){

            val restrictionSheetData = PhoneSharingEventData(
                onMaybeLaterClicked = {

                },
                onContinueClicked = {
                    events.emitAsync(Event.GoBack)
                }
            )

            events.emitAsync(
                Event.LaunchPhoneNumberSharingRestrictionSheet(
                    sheetData = restrictionSheetData
                )
            )

        }

        val failedMessagesList = (result as? Success)?.data?.failedMessageInfoList

        // Example: Success with failedMessageInfoList = [] gives true; a null list or one with
        // entries gives false.
        return result is Success && failedMessagesList != null && failedMessagesList.isEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer added in init so it does not outlive the ViewModel.
        sendState.removeObserver(sendStateObserver)
    }



    /**
     * Logged-in users get the send in viewModelScope, with GoToMessageSentAckScreen emitted only
     * on a true result; others get PromptToLogin, whose callback emits LaunchAuthScreen, and
     * nothing is sent.
     */
    fun initiateInquiry(autoStartCheckoutFlow: Boolean) {
        if (sessionManager.isLoggedIn()) {
            viewModelScope.launch {
                val inquirySentSuccessfully = sendInquiryMessage()

                if (inquirySentSuccessfully) events.emitAsync(
                    Event.GoToMessageSentAckScreen(autoStartCheckoutFlow = autoStartCheckoutFlow)
                )
            }
        } else events.emitAsync(
            Event.PromptToLogin(
                onContinueClicked = {
                    events.emitAsync(Event.LaunchAuthScreen)
                }
            )
        )
    }


    /**
     * The argument is not used; the whole state is rebuilt from the three sources' current values.
     */
    private fun updateScreenState(updatedValue: Any?) {
        val selectedPhotoPath = autoCheckoutInfo.value?.photoFilePath

        val photoSelectionState = selectedPhotoPath?.let {
            PhotoSelectionState.PhotoSelected(it)
        } ?: PhotoSelectionState.NoPhotoSelected


        // The row exists only when checkout info is present and bookable; it is disabled while
        // sendState is Loading.
        val bookButtonState =
            autoCheckoutInfo.value?.takeIf { it.isBookable() }?.let { itemSelectedState ->

                SpaceIsAvailableRow(
                    hostFirstName = itemSelectedState.host.firstName,
                    isLoading = sendState.value is Loading && uploadState.value == UploadState.InProgress,
                    isEnabled = sendState.value !is Loading,
                    onBookHereClicked = {
                    },
                )
            }


        // Disabled while sendState is Loading, so a second tap cannot start another send during
        // one in progress.
        val sendInquiryButtonState = ActionButtonData(
            text = resources.getString(R.string.inquiry_cta_button_title),
            isLoading = (sendState.value is Loading && uploadState.value == UploadState.InProgress),
            isEnabled = sendState.value !is Loading,
            onClick = {

                val bookAutomatically = autoCheckoutInfo.value?.isBookable() ?: false

                if (!bookAutomatically) {
                    // initiateInquiry only launches the send, so GoBack below is emitted at once
                    // without waiting for the result. For bookable listings the !! reads rely on
                    // autoCheckoutInfo still being non-null, as it was when bookAutomatically was
                    // computed.
                    initiateInquiry(autoStartCheckoutFlow = false)
                }

                if (bookAutomatically) events.emitAsync(
                    Event.LaunchCheckoutFlow(
                        listing = autoCheckoutInfo.value!!.listing,
                        host = autoCheckoutInfo.value!!.host,
                        listingMetadata = autoCheckoutInfo.value!!.listingMetadata,
                        listingPosition = autoCheckoutInfo.value!!.listingPosition,
                        searchId = autoCheckoutInfo.value!!.searchId
                    )
                )
                else events.emitAsync(Event.GoBack)

            },
        )

        // errorMessage is always null here. Removing a photo deletes the file and clears the path;
        // the copy is a new source value, so the state rebuilds with NoPhotoSelected. Selecting
        // only emits LaunchImagePicker; a picked path shows up only once autoCheckoutInfo is
        // updated with it.
        screenState.value = ScreenState(
            photoSelectionState = photoSelectionState,
            spaceIsAvailableRow = bookButtonState,
            actionButtonData = sendInquiryButtonState,
            errorMessage = null,
            removePhotoClicked = {
                fileHelper.deleteFile(autoCheckoutInfo.value?.photoFilePath)
                autoCheckoutInfo.value = autoCheckoutInfo.value?.copy(photoFilePath = null)
                neighborLogger.track(mixpanelEvent = SellerRemovesInquiryPhotoEvent)
            },
            selectPhotoClicked = {
                events.emitAsync(Event.LaunchImagePicker)
                neighborLogger.track(mixpanelEvent = SellerAddsInquiryPhotoEvent)
            }
        )

    }

    /**
     * One-off commands for the screen; PromptToLogin and the phone-sharing sheet carry callbacks
     * that emit further events.
     */
    sealed class Event {
        data class ShowErrorToast(
            val toastData: NotificationMessage,
        ) : Event()

        data class LaunchCheckoutFlow(
            val listing: Listing,
            val host: User?,
            val listingMetadata: List<ListingMetadataItem>?,
            val listingPosition: Int?,
            val searchId: String?,
        ): Event()

        data object LaunchImagePicker : Event()

        data object GoBack : Event()

        data class GoToMessageSentAckScreen(val autoStartCheckoutFlow: Boolean) : Event()

        data class LaunchPhoneNumberSharingRestrictionSheet(
            val sheetData: PhoneSharingEventData
        ) : Event()

        data class PromptToLogin(val onContinueClicked: () -> Unit) : Event()

        data object LaunchAuthScreen : Event()
    }

    /**
     * PhotoSelected carries autoCheckoutInfo's path; NoPhotoSelected is used when that path is
     * null.
     */
    sealed class PhotoSelectionState {
        data class PhotoSelected(
            val photoFilePath: String,
        ) : PhotoSelectionState()

        object NoPhotoSelected : PhotoSelectionState()
    }

    /**
     * A full snapshot for the UI; its click lambdas are recreated on each rebuild and read
     * autoCheckoutInfo when invoked.
     */
    data class ScreenState(
        val photoSelectionState: PhotoSelectionState,
        val spaceIsAvailableRow: SpaceIsAvailableRow?,
        val actionButtonData: ActionButtonData,
        val errorMessage: String?,
        val selectPhotoClicked: () -> Unit,
        val removePhotoClicked: () -> Unit,
    )

    /**
     * ScreenState holds null instead of this row when the listing is not bookable.
     */
    data class SpaceIsAvailableRow(
        val hostFirstName: String,
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val onBookHereClicked: () -> Unit,
    )

    /**
     * Read only by the loading flags of the button and the row.
     */
    sealed class UploadState {
        object Idle: UploadState()

        object InProgress: UploadState()

        object Failed: UploadState()
    }
}
