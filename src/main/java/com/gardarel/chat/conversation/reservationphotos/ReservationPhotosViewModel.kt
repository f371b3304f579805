/*
 * Drives a screen that lists a reservation's host, renter and proof-of-residence photos and
 * uploads the photos the user picks. The reservation is fetched through ReservationRepository into
 * _reservationFlow and into three per-section upload-state flows. Picked files go into a single
 * yet-to-upload list, and chains of combine merge all of these into per-section item lists and
 * finally into screenStateFlow. User actions arrive through processIntent or the public methods,
 * and one-off UI actions leave through the events flow. A successful upload moves the file from
 * the pending list into its section's uploaded list and records its server id against the local
 * path so the row keeps a local placeholder. It then reloads the reservation.
 */
package com.gardarel.chat.conversation.reservationphotos

import analytics.DraftSubmit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Photo
import com.gardarel.models.PhotoType
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationPhotoCategory
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.DispatcherProvider
import com.gardarel.utils.MutableBufferedEventFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import org.joda.time.DateTime
import session.SessionManager
import toast.ErrorToastData
import java.io.File

/**
 * ViewModel for the reservation photos screen.
 */
class ReservationPhotosViewModel @AssistedInject constructor(
    private val reservationRepository: ReservationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val logger: Logger,
    private val sessionManager: SessionManager,
    @Assisted("reservationId") private val reservationId: Int,
    @Assisted("openSystemPhotoPickerOnScreenOpen") private val openSystemPhotoPickerOnScreenOpen: Boolean,
    @Assisted("openRenterPhotoPickerOnScreenOpen") private val openRenterPhotoPickerOnScreenOpen: Boolean,
) : ViewModel() {

    // ── Events & Intents ──────────────────────────────────────────────────────

    sealed class ViewEvent {
        /**
         * One-off actions for the UI, each emitted on events from a coroutine launched in
         * viewModelScope.
         */
        data class ShowErrorToast(val toastData: ErrorToastData) : ViewEvent()
        data class LaunchPhotoPicker(val photoType: PhotoType) : ViewEvent()
        data class OpenFullScreenImage(val photoUrl: String) : ViewEvent()
        data object GoBack : ViewEvent()
        data object LaunchIDontHaveUtilityBillBottomSheet : ViewEvent()
        data object LaunchWhyDoYouNeedThisInfoBottomSheet : ViewEvent()
    }

    /**
     * User actions are routed by processIntent; the ones that only open a sheet or an image just
     * emit the matching ViewEvent.
     */
    sealed class ViewIntent {
        /** Renter or host taps the "+" tile in a photo section */
        data class OnAddNewPhotoThumbClicked(val photoType: PhotoType) : ViewIntent()
        object OnAddPhotoSheetDismissed : ViewIntent()
        /** Delete button tapped on an already-uploaded photo */
        data class OnUploadedPhotoDeleteClicked(val photo: Photo) : ViewIntent()
        /** Retry button tapped on a failed yet-to-upload photo */
        data class OnYetToUploadPhotoRetryClicked(val photo: YetToUploadPhoto) : ViewIntent()
        /** Delete button tapped on a yet-to-upload photo */
        data class OnYetToUploadPhotoDeleteClicked(val photo: YetToUploadPhoto) : ViewIntent()
        /** Tap on an uploaded photo thumbnail */
        data class OnUploadedPhotoClicked(val photo: Photo) : ViewIntent()
        object OnLearnMoreClicked : ViewIntent()
        object OnUtilityBillHelpClicked : ViewIntent()
        object OnInfoIconClicked : ViewIntent()
    }

    // ── ScreenState data class ─────────────────────────────────────────────────

    data class ProofOfResidenceBlock(
        val photoItems: List<PhotoListItem>,
        val isCompleted: Boolean,
        /** Whether the current user is the renter of the reservation. */
        val isCurrentUserRenter: Boolean,
    )

    /**
     * Rows of one photo section as the combined flows build them: uploaded photos first, then
     * pending ones, then optionally an add tile.
     */
    sealed class PhotoListItem {
        /**
         * placeholderFilePath is the local path this ViewModel uploaded the photo from, looked up
         * by photo id; it is null for photos known only from the server.
         */
        data class UploadedPhotoItem(
            val photo: Photo,
            val placeholderFilePath: String?,
        ) : PhotoListItem()

        data class YetToUploadPhotoRow(
            val photoItem: YetToUploadPhoto,
        ) : PhotoListItem()

        data class AddNewPhotoThumb(
            val photoType: PhotoType,
        ) : PhotoListItem()
    }

    /**
     * Whole-screen states used only while the reservation has no data: loading, or a failure with
     * its message.
     */
    sealed class ScreenItem {
        data object LoadingScreenItem : ScreenItem()
        data class ErrorScreenItem(val message: String) : ScreenItem()
    }

    /**
     * These defaults are the value screenStateFlow holds before its combine first runs.
     */
    data class ScreenState(
        val screenItems: List<ScreenItem> = emptyList(),
        val proofOfResidenceBlock: ProofOfResidenceBlock? = null,
        val hostPhotoItems: List<PhotoListItem> = emptyList(),
        val renterPhotoItems: List<PhotoListItem> = emptyList(),
        val isCurrentUserRenter: Boolean = false,
    )

    // ── ViewEffect & SharedFlow ────────────────────────────────────────────────

    private val _events: MutableBufferedEventFlow<ViewEvent> =
        MutableBufferedEventFlow(viewModelScope)
    val events: MutableBufferedEventFlow<ViewEvent> = _events

    /**
     * Dismissing the add-photo sheet emits no event.
     */
    val processIntent: (ViewIntent) -> Unit = { intent ->
        when (intent) {
            is ViewIntent.OnAddNewPhotoThumbClicked -> openNewPhotoSourcePicker(intent.photoType)
            is ViewIntent.OnAddPhotoSheetDismissed -> Unit
            is ViewIntent.OnUploadedPhotoDeleteClicked -> Unit
            is ViewIntent.OnYetToUploadPhotoRetryClicked -> tryPhotoUpload(intent.photo)
            is ViewIntent.OnYetToUploadPhotoDeleteClicked ->
                _yetToUploadPhotosStateFlow.update { latestList ->
                    latestList.filter { it.fileName != intent.photo.fileName }
                }
            is ViewIntent.OnUploadedPhotoClicked ->
                viewModelScope.launch { _events.emit(ViewEvent.OpenFullScreenImage(intent.photo.photoUrl), true) }
            // Learn more and the info icon both open the same why-this-info sheet.
            ViewIntent.OnLearnMoreClicked ->
                viewModelScope.launch { _events.emit(ViewEvent.LaunchWhyDoYouNeedThisInfoBottomSheet, true) }
            ViewIntent.OnUtilityBillHelpClicked ->
                viewModelScope.launch { _events.emit(ViewEvent.LaunchIDontHaveUtilityBillBottomSheet, true) }
            ViewIntent.OnInfoIconClicked ->
                viewModelScope.launch { _events.emit(ViewEvent.LaunchWhyDoYouNeedThisInfoBottomSheet, true) }
        }
    }

    // ── Reservation state ──────────────────────────────────────────────────────

    private val _reservationFlow = MutableStateFlow<Resource<Reservation>>(Loading(null))

    // ── Upload state maps ──────────────────────────────────────────────────────

    /** Tracks upload state for newly-picked photos */
    data class YetToUploadPhoto(
        val pickedTime: Long,
        val filePath: String,
        val loadingInProgress: Boolean,
        val uploadFailed: Boolean,
        val photoType: PhotoType,
        val reservationPhotoCategory: ReservationPhotoCategory?,
    ) {
        // copyWith keeps every field except the two status flags; it gives the same result as the
        // data-class copy with those two arguments.
        companion object {
            /** Creates a copy with updated loading/failure state */
            @JvmStatic
            fun copyWith(
                photo: YetToUploadPhoto,
                loadingInProgress: Boolean,
                uploadFailed: Boolean,
            ) = YetToUploadPhoto(
                pickedTime = photo.pickedTime,
                filePath = photo.filePath,
                loadingInProgress = loadingInProgress,
                uploadFailed = uploadFailed,
                photoType = photo.photoType,
                reservationPhotoCategory = photo.reservationPhotoCategory
            )
        }

        // The last path segment serves as the identity of a pending photo: delete, retry and the
        // upload outcome all match on it, so two pending photos with the same file name cannot be
        // told apart.
        val fileName: String by lazy { filePath.substringAfterLast('/') }
    }

    /**
     * These start as Loading with no data, which maps to an empty list. loadData fills them with the
     * reservation's photos, and tryPhotoUpload appends each photo it uploads.
     */
    private val _hostUploadStateFlow = MutableStateFlow<Resource<List<Photo>>>(Loading(null))
    private val _renterUploadStateFlow = MutableStateFlow<Resource<List<Photo>>>(Loading(null))
    private val _residenceUploadStateFlow = MutableStateFlow<Resource<List<Photo>>>(Loading(null))
    /**
     * Maps a server photo id to the local file path it was uploaded from; the value is the full
     * filePath. It is a plain map read inside the uploaded-item flows, so a new entry shows up
     * only when the matching upload-state flow next emits.
     */
    private val _uploadedPhotoIdToFileNameMap = mutableMapOf<Int, String>()
    /**
     * Pending photos of all three sections, in pick order; each section filters by
     * reservationPhotoCategory, so a pending photo with a null category appears in no section.
     */
    private val _yetToUploadPhotosStateFlow = MutableStateFlow<List<YetToUploadPhoto>>(emptyList())

    // ── Photo list Flows ──────────────────────────────────────────────────────

    private val yetToUploadPhotoRowsFlow = _yetToUploadPhotosStateFlow.map { photos ->
        photos.map { PhotoListItem.YetToUploadPhotoRow(it) }
    }

    /**
     * Turns a section's Resource into items, so Loading or Failure without data yields an empty
     * list. Started Lazily, it runs from its first subscriber on and then keeps running.
     */
    private val uploadedHostPhotoItemsFlow: StateFlow<List<PhotoListItem.UploadedPhotoItem>> =
        _hostUploadStateFlow.map { hostUploadState ->
            hostUploadState.data().orEmpty().map {
                PhotoListItem.UploadedPhotoItem(it, placeholderFilePath = _uploadedPhotoIdToFileNameMap[it.id])
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val uploadedRenterPhotoItemsFlow: StateFlow<List<PhotoListItem.UploadedPhotoItem>> =
        _renterUploadStateFlow.map { renterUploadState ->
            renterUploadState.data().orEmpty().map {
                PhotoListItem.UploadedPhotoItem(it, placeholderFilePath = _uploadedPhotoIdToFileNameMap[it.id])
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val uploadedProofOfResidencePhotoItemsFlow: StateFlow<List<PhotoListItem.UploadedPhotoItem>> =
        _residenceUploadStateFlow.map { residenceUploadState ->
            residenceUploadState.data().orEmpty().map {
                PhotoListItem.UploadedPhotoItem(it, placeholderFilePath = _uploadedPhotoIdToFileNameMap[it.id])
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * These three start Eagerly, so their value stays current with no subscriber; tryPhotoUpload
     * reads .value directly to find which section a finished upload belongs to.
     */
    private val yetToUploadHostPhotoItemsFlow: StateFlow<List<PhotoListItem.YetToUploadPhotoRow>> =
        yetToUploadPhotoRowsFlow.map { rows ->
            rows.filter { it.photoItem.reservationPhotoCategory == ReservationPhotoCategory.Host }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val yetToUploadRenterPhotoItemsFlow: StateFlow<List<PhotoListItem.YetToUploadPhotoRow>> =
        yetToUploadPhotoRowsFlow.map { rows ->
            rows.filter { it.photoItem.reservationPhotoCategory == ReservationPhotoCategory.Renter }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val yetToUploadProofOfResidencePhotoItemsFlow: StateFlow<List<PhotoListItem.YetToUploadPhotoRow>> =
        yetToUploadPhotoRowsFlow.map { rows ->
            rows.filter { it.photoItem.reservationPhotoCategory == ReservationPhotoCategory.ProofOfResidence }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Add tile shared by the host and renter sections, carrying PhotoType.None, the same type init
     * uses for the system-picker case.
     */
    private val addNewPhotoThumb = PhotoListItem.AddNewPhotoThumb(PhotoType.None)
    private val addNewProofOfResidencePhotoThumb = PhotoListItem.AddNewPhotoThumb(PhotoType.ProofOfResidence)

    // ── Combined photo list Flows ─────────────────────────────────────────────

    private val combinedHostPhotosFlow: StateFlow<List<PhotoListItem>> = combine(
        _reservationFlow, uploadedHostPhotoItemsFlow, yetToUploadHostPhotoItemsFlow
    ) { reservationResource, uploadedItems, yetToUploadItems ->
        buildList {
            // Uploaded photos come first, then pending ones in pick order.
            addAll(uploadedItems)
            // Rows already shown through their uploaded counterpart are skipped
            addAll(yetToUploadItems.filter { row ->
                uploadedItems.none { row.photoItem.filePath == it.placeholderFilePath }
            })
            // The host add tile appears only once the reservation has data and the current user is
            // not its renter. For example, renterId 7 with current user 3 shows it, and current
            // user 7 hides it.
            if (reservationResource.data() != null &&
                reservationResource.data()?.renterId != sessionManager.getCurrentUserId()
            ) {
                add(addNewPhotoThumb)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val combinedRenterPhotosFlow: StateFlow<List<PhotoListItem>> = combine(
        _reservationFlow, uploadedRenterPhotoItemsFlow, yetToUploadRenterPhotoItemsFlow
    ) { reservationResource, uploadedItems, yetToUploadItems ->
        buildList {
            addAll(uploadedItems)
            addAll(yetToUploadItems.filter { row ->
                uploadedItems.none { row.photoItem.filePath == it.placeholderFilePath }
            })
            // The renter section gets the add tile in the opposite case: only when the current
            // user is the reservation's renter.
            if (reservationResource.data() != null &&
                reservationResource.data()?.renterId == sessionManager.getCurrentUserId()
            ) {
                add(addNewPhotoThumb)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val combinedProofOfResidencePhotosFlow: StateFlow<List<PhotoListItem>> = combine(
        _reservationFlow, uploadedProofOfResidencePhotoItemsFlow, yetToUploadProofOfResidencePhotoItemsFlow
    ) { reservationResource, uploadedItems, yetToUploadItems ->
        buildList {
            addAll(uploadedItems)
            addAll(yetToUploadItems.filter { row ->
                uploadedItems.none { row.photoItem.filePath == it.placeholderFilePath }
            })
            // Proof-of-residence uploads are likewise offered only to the renter, through the
            // ProofOfResidence tile so the picker opens with that type.
            if (reservationResource.data() != null &&
                reservationResource.data()?.renterId == sessionManager.getCurrentUserId()
            ) {
                add(addNewProofOfResidencePhotoThumb)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // ── ScreenState Flow ──────────────────────────────────────────────────────

    val screenStateFlow: StateFlow<ScreenState> = combine(
        _reservationFlow,
        combinedHostPhotosFlow,
        combinedRenterPhotosFlow,
        combinedProofOfResidencePhotosFlow,
    ) { reservationResource, hostPhotoItems, renterPhotoItems, proofOfResidencePhotoItems ->
        val screenItems = buildList {
            // Status items exist only while there is no reservation data. A Loading or Failure
            // that still carries data shows the content instead, and a Success yields an empty
            // list.
            if (reservationResource.data() == null) {
                if (reservationResource is Loading) {
                    add(ScreenItem.LoadingScreenItem)
                } else if (reservationResource is Failure) {
                    add(ScreenItem.ErrorScreenItem(reservationResource.message))
                }
            }
        }
        // The block is built only when loaded data has requiresProofOfResidence set. It counts as
        // completed as soon as any uploaded photo is present, so pending or failed rows do not
        // count.
        val proofOfResidenceBlock =
            if (reservationResource.data()?.requiresProofOfResidence ?: false) {
                ProofOfResidenceBlock(
                    photoItems = proofOfResidencePhotoItems,
                    isCompleted = proofOfResidencePhotoItems.any { it is PhotoListItem.UploadedPhotoItem },
                    isCurrentUserRenter = reservationResource.data()?.renterId == sessionManager.getCurrentUserId()
                )
            } else {
                null
            }
        ScreenState(
            screenItems = screenItems,
            proofOfResidenceBlock = proofOfResidenceBlock,
            hostPhotoItems = hostPhotoItems,
            renterPhotoItems = renterPhotoItems,
            isCurrentUserRenter = reservationResource.data()?.renterId == sessionManager.getCurrentUserId()
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, ScreenState())

    // ── Initialization ────────────────────────────────────────────────────────

    private var _initialLoadDone: Boolean = false

    /**
     * Property initializers above run before this block, so every flow exists when the picker
     * event and loadData start. The renter-picker flag wins: with both flags true, only the
     * ProofOfResidence picker opens.
     */
    init {
        if (!_initialLoadDone) {
            if (openRenterPhotoPickerOnScreenOpen) openNewPhotoSourcePicker(PhotoType.ProofOfResidence)
            else if (openSystemPhotoPickerOnScreenOpen) openNewPhotoSourcePicker(PhotoType.None)
            _initialLoadDone = true
        }
        // Loading starts on every construction, whatever the picker flags are.
        loadData(false)
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    /** Load reservation and populate the upload state flows */
    fun loadData(isSwipeToRefresh: Boolean) {
        // Every emitted Resource (Loading, Success, Failure) replaces _reservationFlow and the three
        // upload states, and all combined flows recompute from them.
        viewModelScope.launch(dispatcherProvider.io()) {
            // Each call starts its own collection in viewModelScope, and collectLatest drops
            // handling of an emission once a newer one arrives. Each emission overwrites the three
            // upload-state flows, so photos that tryPhotoUpload appended locally are replaced by
            // the server's lists.
            reservationRepository.getReservationById(reservationId = reservationId, cacheFirst = false)
                .collectLatest { reservationResource ->
                    _reservationFlow.value = reservationResource
                    _hostUploadStateFlow.value = reservationResource.mapData { it.hostPhotos.orEmpty() }
                    _renterUploadStateFlow.value = reservationResource.mapData { it.renterPhotos.orEmpty() }
                    _residenceUploadStateFlow.value = reservationResource.mapData { it.proofPhotos.orEmpty() }
                }
        }
    }

    // ── Photo upload ──────────────────────────────────────────────────────────

    /**
     * Called when the user picks a photo.
     * Adds it to the yet-to-upload list and immediately starts uploading.
     */
    fun addYetToUploadPhoto(filePath: String, addToPhotoType: PhotoType) {
        // While the reservation has no data this is false, so the analytics event is logged with
        // the host flag set to true.
        val isCurrentUserRenter =
            _reservationFlow.value.data()?.let { it.renterId == sessionManager.getCurrentUserId() } == true
        logger.logEvent(DraftSubmit.PhotoStart(reservationId, !isCurrentUserRenter), false)

        // The category decides the section. A ProofOfResidence type always goes to that section;
        // otherwise a renter's pick goes to Renter, and anyone else goes to Host, including when
        // no reservation data has loaded yet. For example, type None with renterId 7 and current
        // user 7 gives Renter.
        val reservationPhotoCategory = when {
            addToPhotoType == PhotoType.ProofOfResidence -> ReservationPhotoCategory.ProofOfResidence
            _reservationFlow.value.data()?.let { it.renterId == sessionManager.getCurrentUserId() } == true ->
                ReservationPhotoCategory.Renter
            else -> ReservationPhotoCategory.Host
        }

        // The positional last argument fills reservationPhotoCategory. Both flags start false, and
        // tryPhotoUpload sets loadingInProgress right after.
        val newYetToUploadPhoto = YetToUploadPhoto(
            pickedTime = DateTime.now().millis,
            filePath = filePath,
            loadingInProgress = false,
            uploadFailed = false,
            photoType = addToPhotoType,
            reservationPhotoCategory
        )

        // The photo must be in the list before tryPhotoUpload runs, because that method only
        // uploads entries it finds there by file name.
        _yetToUploadPhotosStateFlow.update { it.toMutableList().apply { add(newYetToUploadPhoto) } }
        tryPhotoUpload(newYetToUploadPhoto)
    }

    /** Emits an event to launch the source-picker bottom sheet */
    fun openNewPhotoSourcePicker(type: PhotoType) {
        // Emitting from a launched coroutine lets init and processIntent call this without
        // suspending.
        viewModelScope.launch {
            _events.emit(ViewEvent.LaunchPhotoPicker(type), true)
        }
    }

    /**
     * Marks the file as "loading in progress" and kicks off the upload coroutine.
     * On success the file is added to the map keyed by server-assigned photo ID.
     * On failure the item stays but shows the error row / retry button.
     */
    fun tryPhotoUpload(photo: YetToUploadPhoto) {
        // Looks the photo up by file name in the current list; a retry for a row that was already
        // deleted finds nothing and does nothing.
        val matchingPhoto = _yetToUploadPhotosStateFlow.value.firstOrNull { it.fileName == photo.fileName }

        if (matchingPhoto != null) {
            // Mark as loading and clear any previous failure state
            _yetToUploadPhotosStateFlow.update { latestList ->
                latestList.map {
                    // Uses data-class equality with the snapshot read above, so only the entry
                    // exactly as found is marked loading.
                    if (it == matchingPhoto)
                        YetToUploadPhoto.copyWith(it, loadingInProgress = true, uploadFailed = false)
                    else it
                }
            }

            // The upload runs in viewModelScope and is cancelled with the ViewModel. The File and
            // upload parameters come from the passed photo, while the state updates use
            // matchingPhoto.
            viewModelScope.launch {
                val resource = reservationRepository.uploadReservationPhoto(
                    reservationId = reservationId,
                    newPhoto = File(photo.filePath),
                    photoType = photo.photoType,
                    photoCategory = photo.reservationPhotoCategory,
                    downscalePhoto = true
                )
                // On success the photo is placed in its section, then removed from the pending
                // list, then the reservation is reloaded.
                if (resource is Success) {
                    val uploadResultInfo = resource.value

                    // Transition item to "uploaded" state in the appropriate section
                    val sectionFlow = listOf(
                        yetToUploadHostPhotoItemsFlow,
                        yetToUploadRenterPhotoItemsFlow,
                        yetToUploadProofOfResidencePhotoItemsFlow
                    ).firstOrNull { flow ->
                        flow.value.any { it.photoItem.fileName == matchingPhoto.fileName }
                    }
                    // Maps the pending section back to its upload-state flow. A null here, for
                    // example when the row was deleted during the upload, skips the append, but
                    // the id mapping and the reload still happen.
                    val uploadStateFlow = when (sectionFlow) {
                        yetToUploadHostPhotoItemsFlow -> _hostUploadStateFlow
                        yetToUploadRenterPhotoItemsFlow -> _renterUploadStateFlow
                        yetToUploadProofOfResidencePhotoItemsFlow -> _residenceUploadStateFlow
                        else -> null
                    }
                    // This is written before the section flow updates, so that emission already
                    // resolves the placeholder path. The pending row with the same filePath is
                    // then hidden by the combined flow's filter.
                    _uploadedPhotoIdToFileNameMap[uploadResultInfo.id] = matchingPhoto.filePath
                    uploadStateFlow?.update { uploadState ->
                        val photos = (uploadState.data() ?: emptyList()).toMutableList()
                        val url = uploadResultInfo.url
                        // Builds a local Photo from the returned id and url so the section shows
                        // the upload at once, before the reload returns.
                        photos.add(Photo(uploadResultInfo.id, url, url, url, url, url, matchingPhoto.filePath, null))
                        uploadState.withData(photos)
                    }

                    // Remove from yet-to-upload list and refresh the success grid
                    _yetToUploadPhotosStateFlow.update { latestList ->
                        latestList.filter { it.fileName != matchingPhoto.fileName }
                    }
                    // The reload replaces the local list with the server's; the placeholder path
                    // survives through the id map.
                    loadData(true)
                    return@launch
                }
                // Any result other than Success or Failure ends here and leaves the row marked as
                // loading.
                if (resource !is Failure) return@launch

                // The error toast is shown first, then the row is flipped to failed so its retry
                // button appears.
                _events.emit(ViewEvent.ShowErrorToast(ErrorUtils.toErrorToastData(resource, null)), true)

                // Mark the upload as failed (keep the item so the user can see the error/retry state)
                _yetToUploadPhotosStateFlow.update { latestList ->
                    latestList.map {
                        // Matches by file name rather than equality, because the row is now the
                        // loading copy made above.
                        if (it.fileName == matchingPhoto.fileName)
                            YetToUploadPhoto.copyWith(it, loadingInProgress = false, uploadFailed = true)
                        else it
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            @Assisted("reservationId") reservationId: Int,
            @Assisted("openSystemPhotoPickerOnScreenOpen") openSystemPhotoPickerOnScreenOpen: Boolean,
            @Assisted("openRenterPhotoPickerOnScreenOpen") openRenterPhotoPickerOnScreenOpen: Boolean,
        ): ReservationPhotosViewModel
    }
}
