/*
 * Runs the proof-of-residence photo step of checkout: the view sends each ScreenIntent through
 * processIntent and receives one-off ViewEffects from effectEventsRef. Uploaded photos live in the
 * photos list of checkoutState, while picked files still waiting for upload live in
 * yetToUploadPhotos. Chained StateFlows merge both into one display list and derive the footer
 * button from the uploaded photos. A successful upload moves a file from the pending list into
 * checkoutState. Deleting an uploaded photo removes it at once and puts it back at its old
 * position if the server call fails.
 */
package com.gardarel.checkout.proofofresidence

import ui.ActionButtonData
import ui.NotificationMessage
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.R
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.models.Photo
import com.gardarel.models.PhotoCategory
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.MutableBufferedEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class COProofOfResidenceViewModel(
    private val resources: Resources,
    store: SessionStore,
    userRepository: UserRepository,
    private val logger: Logger,
    private val reservationRepository: ReservationRepository
) : CheckoutViewModel(COFlowStep.VerificationStep) {

    /**
     * Source of the uploaded photos; while it is null, every it?.copy update below leaves it null
     * and no uploaded photos are shown.
     */
    private val checkoutState = MutableStateFlow<CheckoutState?>(null)
    /**
     * Effects are emitted from viewModelScope coroutines, and effectEventsRef exposes this same
     * instance to the view.
     */
    private val effectEvents = MutableBufferedEventFlow<ViewEffect>(viewModelScope)
    val effectEventsRef = effectEvents
    val processIntent: (ScreenIntent) -> Unit = ::handleIncomingIntent
    data class ScreenState(
        val footerButtonData: ActionButtonData? = null,
        val photoItems: List<PhotoListItem> = listOf(),
        val isCompleted: Boolean = false
    )

    /**
     * A pending file is identified across methods by fileName, not by the full path, so two files
     * with the same name in different folders match each other.
     */
    data class YetToUploadPhoto(
        val pickedTime: Long,
        val filePath: String,
        val loadingInProgress: Boolean,
        val uploadFailed: Boolean
    ) {
        /**
         * Computed once per instance, e.g. "/cache/bill.jpg" gives "bill.jpg"; a path without '/'
         * is returned whole.
         */
        val fileName: String by lazy {
            filePath.substringAfterLast('/')
        }
    }

    /**
     * Maps an uploaded photo id to the local file it came from; only a successful upload writes to
     * it, and uploadedPhotoItems reads it when the photos list emits.
     */
    private val placeholderPathsById = mutableMapOf<Int, String>()

    sealed class PhotoListItem {
        data class UploadedPhotoItem(
            val photo: Photo,
            val placeholderFilePath: String?,
        ) : PhotoListItem()

        data class YetToUploadPhotoRow(val photoItem: YetToUploadPhoto) : PhotoListItem()
        data object AddNewPhotoThumb : PhotoListItem()
    }

    /**
     * Started lazily, so its value stays an empty list until something collects it;
     * onDeletePhotoClicked reads .value and gets no index in that case.
     */
    private val photosState = checkoutState
        .map { state ->
            state?.photos.orEmpty()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = listOf(),
        )

    private val yetToUploadPhotos = MutableStateFlow<List<YetToUploadPhoto>>(listOf())

    /**
     * placeholderPathsById is a plain map, not a flow, so a new entry only shows up when the
     * photos list emits again.
     */
    private val uploadedPhotoItems: StateFlow<List<PhotoListItem.UploadedPhotoItem>> = photosState
        .map { photos ->
            photos.map { photo ->
                PhotoListItem.UploadedPhotoItem(
                    photo = photo,
                    placeholderFilePath = placeholderPathsById[photo.id],
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = listOf(),
        )

    private val yetToUploadRows: StateFlow<List<PhotoListItem.YetToUploadPhotoRow>> = yetToUploadPhotos
        .map { rows ->
            rows.map(PhotoListItem::YetToUploadPhotoRow)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = listOf(),
        )
    private val addNewPhotoThumb = PhotoListItem.AddNewPhotoThumb
    /**
     * Order is uploaded photos, then pending rows, then the add thumb, so the emitted list is
     * never empty.
     */
    private val combinedPhotoItems: StateFlow<List<PhotoListItem>> = combine(
        uploadedPhotoItems,
        yetToUploadRows,
    ) { uploaded: List<PhotoListItem.UploadedPhotoItem>, yetToUpload: List<PhotoListItem.YetToUploadPhotoRow> ->
        buildList {
            addAll(uploaded)
            // Skip pending rows whose file already appears as an uploaded photo's placeholder
            addAll(
                yetToUpload.filterNot { row ->
                    uploaded.any { uploadedItem ->
                        uploadedItem.placeholderFilePath == row.photoItem.filePath
                    }
                },
            )
            // Always appended last, e.g. one uploaded photo gives [UploadedPhotoItem,
            // AddNewPhotoThumb].
            add(addNewPhotoThumb)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = listOf(),
    )

    val screenState: StateFlow<ScreenState> = combine(
        checkoutState,
        combinedPhotoItems,
    ) { localCheckoutState, photoItems ->
        val photos = localCheckoutState?.photos.orEmpty()
        // With zero photos the footer reads skip_for_now and isCompleted is false; one or more
        // photos switch it to next and true.
        val hasUploadedPhotos = photos.any()
        ScreenState(
            footerButtonData = ActionButtonData(
                text = if (hasUploadedPhotos) {
                    resources.getString(R.string.next)
                } else {
                    resources.getString(R.string.skip_for_now)
                },
                onClickWithPayload = {
                    viewModelScope.launch {
                        // The click only emits an effect, and moving to the next step is left to
                        // the collector of effectEventsRef.
                        effectEvents.emit(ViewEffect.NotifyParentNextClick)
                    }
                },
            ),
            photoItems = photoItems,
            isCompleted = hasUploadedPhotos,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ScreenState(),
    )

    sealed class ScreenIntent {
        data object OnAddNewPhotoThumbClicked : ScreenIntent()
        data class OnUploadedPhotoClicked(val photo: Photo) : ScreenIntent()
        data class OnYetToUploadPhotoRetryClicked(val photo: YetToUploadPhoto) : ScreenIntent()
        data class OnYetToUploadPhotoDeleteClicked(val photo: YetToUploadPhoto) : ScreenIntent()
        data class OnUploadedPhotoDeleteClicked(val photo: Photo) : ScreenIntent()
        data object OnWhyDoYouNeedThisInfoClicked : ScreenIntent()
        data object OnIDontHaveUtilityBillClicked : ScreenIntent()
    }

    /**
     * Each branch launches its own coroutine, so emits and the photo work never block the caller.
     */
    private fun handleIncomingIntent(intent: ScreenIntent) {
        when (intent) {
            ScreenIntent.OnAddNewPhotoThumbClicked -> viewModelScope.launch {
                effectEvents.emit(ViewEffect.LaunchPhotoPicker)
            }

            ScreenIntent.OnIDontHaveUtilityBillClicked -> viewModelScope.launch {
                effectEvents.emit(ViewEffect.LaunchIDontHaveUtilityBillBottomSheet)
            }

            is ScreenIntent.OnUploadedPhotoClicked -> viewModelScope.launch {
                effectEvents.emit(ViewEffect.OpenFullScreenImage(intent.photo.url))
            }

            is ScreenIntent.OnYetToUploadPhotoRetryClicked -> viewModelScope.launch {
                // tryPhotoUpload launches its own coroutine for the network call, so this outer
                // launch finishes after the row is marked loading.
                tryPhotoUpload(photo = intent.photo)
            }

            is ScreenIntent.OnYetToUploadPhotoDeleteClicked -> viewModelScope.launch {
                deleteYetToUploadPhoto(photo = intent.photo)
            }

            is ScreenIntent.OnUploadedPhotoDeleteClicked -> viewModelScope.launch {
                onDeletePhotoClicked(photo = intent.photo)
            }

            is ScreenIntent.OnWhyDoYouNeedThisInfoClicked -> viewModelScope.launch {
                effectEvents.emit(ViewEffect.LaunchWhyDoYouNeedThisInfoBottomSheet)
            }
        }
    }

    sealed class ViewEffect {
        data class OpenFullScreenImage(val photoUrl: String) : ViewEffect()
        data object LaunchPhotoPicker : ViewEffect()
        data object NotifyParentNextClick : ViewEffect()
        data object LaunchIDontHaveUtilityBillBottomSheet : ViewEffect()
        data class ShowErrorToast(val toastData: NotificationMessage) : ViewEffect()
        data object LaunchWhyDoYouNeedThisInfoBottomSheet : ViewEffect()
        data class ShowNeighborToast(val data: NotificationMessage) : ViewEffect()
    }

    /**
     * Acts only on a file already in yetToUploadPhotos, matched by fileName; any other photo
     * returns with no state change and no effect.
     */
    fun tryPhotoUpload(photo: YetToUploadPhoto) {
        val yetToUploadPhoto = yetToUploadPhotos.value.find { yetToUpload ->
            photo.fileName == yetToUpload.fileName
        } ?: return
        // Marks the matched entry as loading and clears an earlier failure, which also serves a
        // retry.
        yetToUploadPhotos.update { yetToUploadPhotoList ->
            yetToUploadPhotoList.map { currentYetToUploadPhoto ->
                if (currentYetToUploadPhoto == yetToUploadPhoto) {
                    currentYetToUploadPhoto.copy(
                        loadingInProgress = true,
                        uploadFailed = false,
                    )
                } else {
                    currentYetToUploadPhoto
                }
            }
        }
        viewModelScope.launch {
            // The path comes from the argument, and it points to the same file as the matched
            // entry because they share a fileName.
            val result = reservationRepository.uploadListingPhoto(
                photo.filePath,
                PhotoCategory.ProofOfResidence,
                canSave = true,
            )
            when (result) {
                is Success -> {
                    val uploadedPhoto = result.data
                    // Written before checkoutState changes so that the remapping of
                    // uploadedPhotoItems finds the placeholder path for this id.
                    placeholderPathsById[uploadedPhoto.id] = yetToUploadPhoto.filePath
                    // The returned url fills five consecutive constructor slots, and the local
                    // file path fills the next one.
                    val photoModel = Photo(
                        uploadedPhoto.id,
                        uploadedPhoto.url,
                        uploadedPhoto.url,
                        uploadedPhoto.url,
                        uploadedPhoto.url,
                        uploadedPhoto.url,
                        yetToUploadPhoto.filePath,
                        null
                    )
                    // The new photo is appended to the end of the uploaded list.
                    checkoutState.update {
                        it?.copy(photos = it.photos.orEmpty().toMutableList().apply { add(photoModel) })
                    }
                    // Removes the pending row by fileName now that the photo is in the uploaded
                    // list.
                    yetToUploadPhotos.update { yetToUploadPhotoList ->
                        yetToUploadPhotoList.filter { it.fileName != yetToUploadPhoto.fileName }
                    }
                }

                is Failure -> {
                    // Shows the error, then flags the row uploadFailed and stops its loading state
                    // so the retry action applies.
                    effectEvents.emit(
                        ViewEffect.ShowErrorToast(
                            ErrorUtils.toNotificationMessage(result, null),
                        ),
                    )
                    yetToUploadPhotos.update { yetToUploadPhotoList ->
                        yetToUploadPhotoList.map { currentYetToUploadPhoto ->
                            if (currentYetToUploadPhoto.fileName == yetToUploadPhoto.fileName) {
                                currentYetToUploadPhoto.copy(
                                    loadingInProgress = false,
                                    uploadFailed = true,
                                )
                            } else {
                                currentYetToUploadPhoto
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Removes the row locally only, with no network call, and drops every entry sharing the
     * fileName.
     */
    private fun deleteYetToUploadPhoto(photo: YetToUploadPhoto) {
        yetToUploadPhotos.update {
            it.filter { uploadedPhoto ->
                uploadedPhoto.fileName != photo.fileName
            }
        }
    }

    private fun onDeletePhotoClicked(photo: Photo) {

        // The position is captured before removal so a failed delete can restore it, and it is
        // null when the id is absent or photosState has not been collected.
        val removedIndex = photosState.value.indexOfFirst { it.id == photo.id }.takeIf { index -> index >= 0 }
        // The photo is removed before the server call so the list updates at once.
        checkoutState.update { currentState ->
            currentState?.copy(
                photos = currentState.photos.orEmpty().toMutableList().apply { removeAll { it.id == photo.id } }
            )
        }

        viewModelScope.launch {
            val result = reservationRepository.deleteListingPhoto(photo.id, listingId = null)

            // Put the photo back where it was when the deletion fails
            if (result is Failure) {
                // Counted after removal and after any changes made while the request ran.
                val currentPhotoCount = checkoutState.value?.photos?.size ?: 0

                effectEvents.emit(
                    ViewEffect.ShowErrorToast(ErrorUtils.toNotificationMessage(result, null))
                )

                // Example: removed at index 3 while the list has since shrunk to 2 photos, so it
                // is coerced to 2 and goes at the end, and a null index also goes at the end.
                val insertIndex = removedIndex?.coerceIn(0, currentPhotoCount) ?: currentPhotoCount

                // Does nothing when checkoutState is null.
                checkoutState.update {
                    it?.copy(photos = it.photos.orEmpty().toMutableList().apply { add(insertIndex, photo) })
                }
            }
        }
    }
}
