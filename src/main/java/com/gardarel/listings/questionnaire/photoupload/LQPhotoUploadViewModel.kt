/*
 * Keeps the photo step of a listing questionnaire: each picked file becomes a pending entry, is
 * uploaded through the listing repository, and on success moves into the photos of the
 * questionnaire bundle. Two LiveData sources, the bundle and the pending list, feed two mediators:
 * one rebuilds the grid items and one recomputes whether the user may continue. Uploaded photo ids
 * are mapped to their local file paths so saved tiles can show the local file. A failed server
 * delete puts the photo back into the bundle. Clearing the view model removes the bundle observer
 * and empties the photo tool's cache.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.FlowContext
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.listings.questionnaire.LaunchModeHelper
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.phototool.PhotoCacheHelper
import com.gardarel.models.Photo
import com.gardarel.models.User
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import livedata.SingleLiveEvent
import logging.Logger
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.io.File

class LQPhotoUploadViewModel(
    resources: Resources,
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    private val photoTool: PhotoCacheHelper,
    private val launchMode: LaunchMode,
    private val flowContext: FlowContext,
    private val associatedLQScreen: LQScreen
) : QuestionnaireViewModel(associatedLQScreen) {

    val bundleLiveData: MutableLiveData<LQDataBundle> = MutableLiveData<LQDataBundle>()
    /**
     * Server photo id to the absolute path of the uploaded local file. It is filled only when an
     * upload succeeds, so photos that came with the bundle get a null local path.
     */
    private val photoPaths = mutableMapOf<Int, String>()
    private var pendingUrls = setOf<String>()

    private val lqStateObserver = BundleObserver(this)

    override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever in init, so it has to be removed here by
        // hand.
        bundleSource.removeObserver(lqStateObserver)
        photoTool.cachedPhotos.setValue(emptySet())
    }

    /**
     * This is the same object as bundleLiveData. Kotlin runs property initializers and init blocks
     * in source order, so it must be declared before the mediators and the init block that read
     * it.
     */
    private val bundleSource = bundleLiveData
    private val photoList = MutableLiveData<List<YetToUploadPhoto>>(emptyList())

    val titleText = MutableLiveData<String?>(
        if (LaunchModeHelper.isFullscreen(launchMode)) {
            resources.getString(R.string.lq_fullscreen_photo_upload_title)
        } else {
            resources.getString(R.string.edit_photos_title)
        }
    )

    /**
     * When true, saved tiles get a delete action and the hint item is shown in highlight mode.
     */
    private val highlightMode =
        launchMode == LaunchMode.Create || associatedLQScreen == LQScreen.PhotoHighlightScreen

    private val uploadErrorEvent = SingleLiveEvent<Boolean?>()

    /**
     * Any change to either the bundle or the pending list rebuilds the full item list.
     */
    private val itemsLiveData = MediatorLiveData<List<ListItem>>().apply {
        addSource(bundleSource) { refreshItems() }
        addSource(photoList) { refreshItems() }
    }

    private val deleteEvent = SingleLiveEvent<Boolean>()
    private val retryEvent = SingleLiveEvent<Boolean>()

    private val navigationEvent = SingleLiveEvent<PermissionStrings>()

    /**
     * Starts false and is then recomputed from scratch whenever either source emits.
     */
    private val canContinue = MediatorLiveData<Boolean?>().apply {
        value = false
        addSource(photoList) { value = canSubmit() }
        addSource(bundleSource) { value = canSubmit() }
    }

    val userLiveData = MutableLiveData<User?>()

    init {
        bundleSource.observeForever(lqStateObserver)
    }

    /**
     * The new entry must be in photoList before the upload starts. tryPhotoUpload looks it up by
     * file and does nothing if no entry is found.
     */
    fun addPhoto(file: File) {
        val pendingPhoto = YetToUploadPhoto(
            pickedTime = DateTime.now().millis,
            file = file
        )
        val pending = photoList.value?.toMutableList() ?: mutableListOf()
        pending.add(pendingPhoto)
        photoList.value = pending.toList()

        tryPhotoUpload(pendingPhoto)
    }

    private fun tryPhotoUpload(photo: YetToUploadPhoto) {
        val listingId = bundleSource.value?.lqState?.id
        // Looked up by File equality. If two entries share a file, the first one is used.
        val matchingPhoto = photoList.value?.find { it.file == photo.file } ?: return

        // Data-class equality; matchingPhoto was just read from this list, so the entry is found.
        photoList.value = photoList.value?.map {
            if (it == matchingPhoto) {
                it.copyWith(loadingInProgress = true, uploadFailed = false)
            } else {
                it
            }
        }

        viewModelScope.launch {
            // PreListing uploads without a listing id. Every other mode uploads against the
            // listing id.
            val result = when (launchMode) {
                LaunchMode.PreListing -> {
                    listingRepository.uploadPhoto(photo.file)
                }

                else -> {
                    // Outside PreListing, the upload needs a listing id. A missing id marks the
                    // photo failed.
                    listingRepository.uploadListingPhoto(
                        listingId = listingId?.toInt() ?: run {
                            markUploadFailed(matchingPhoto)
                            return@launch
                        },
                        photo.file,
                        true
                    )
                }
            }
            // A result that is neither Success nor Failure changes nothing, so the entry stays
            // marked as loading.
            when (result) {
                is Success -> {
                    val uploadResult = result.value
                    photoPaths[uploadResult.id] = photo.file.absolutePath

                    // Removes every pending entry for this file, not only the matched one.
                    photoList.value.orEmpty().toMutableList().apply {
                        removeAll { it.file == matchingPhoto.file }
                        photoList.value = toList()
                    }

                    // The new photo is appended last. It becomes the cover (index 0) only if the
                    // bundle had no photos before.
                    val oldPhotos = bundleSource.value?.lqState?.photos?.toMutableList()
                        ?: mutableListOf()
                    oldPhotos.add(
                        Photo(
                            uploadResult.id,
                            uploadResult.url,
                            uploadResult.url,
                            uploadResult.url,
                            uploadResult.url,
                            uploadResult.url,
                            matchingPhoto.file.name,
                            null
                        )
                    )
                    // The photoList change above and this bundle change each emit, so the items
                    // and canContinue are recomputed after each step.
                    bundleLiveData.value = bundleSource.value?.copyWithLQStateUpdate { old ->
                        old.copy(photos = oldPhotos.toList())
                    }
                }

                is Failure -> {
                    markUploadFailed(matchingPhoto)
                }

                else -> {}
            }
        }
    }

    /**
     * Matched by file name rather than file, so every pending entry with that name is marked
     * failed and no longer loading.
     */
    private fun markUploadFailed(photo: YetToUploadPhoto) {
        photoList.value = photoList.value?.map {
            if (it.fileName == photo.fileName) {
                it.copyWith(loadingInProgress = false, uploadFailed = true)
            } else {
                it
            }
        }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // If there is no bundle or no lqState yet, no items are emitted at all.
            val bundle = bundleSource.value ?: return@launch
            val lqState = bundle.lqState ?: return@launch
            val photos = photoList.value ?: emptyList()
            val emptyAction = EmptyStateAction(this@LQPhotoUploadViewModel, 2)
            val addPhotoAction = AddPhotoAction(this@LQPhotoUploadViewModel, 3)
            val pendingPhotosItems = photos.map { photo ->
                ListItem.PendingPhotoItem(
                    photoObj = photo,
                    deleteAction = ContactInfo(this@LQPhotoUploadViewModel, 0),
                    retryAction = CheckoutEvent(this@LQPhotoUploadViewModel, 1)
                )
            }
            val savedPhotos = lqState.photos ?: emptyList()
            // Only the first saved photo is marked as the cover.
            val savedPhotosItems = savedPhotos.mapIndexed { index, photo ->
                ListItem.PhotoItem(
                    photo = photo,
                    localPhotoPath = photoPaths[photo.id],
                    isCoverPhoto = index == 0,
                    onDeleteClicked = if (highlightMode) {
                        PhotoDeleteAction(this@LQPhotoUploadViewModel, 0)
                    } else {
                        null
                    },
                    onHighlightChanged = PhotoHighlightAction(this@LQPhotoUploadViewModel)
                )
            }
            // The order is: header, then either the empty state, or the hint, saved photos,
            // pending photos and the add button, then any placeholders.
            val result = mutableListOf<ListItem>()
            result.add(ListItem.Header())
            val totalPhotos = pendingPhotosItems.size + savedPhotosItems.size
            if (totalPhotos == 0) {
                result.add(ListItem.EmptyState(emptyAction))
            } else {
                result.add(ListItem.HighlightHint(highlightMode))
                result.addAll(savedPhotosItems)
                result.addAll(pendingPhotosItems)
                result.add(ListItem.AddPhotoButton(addPhotoAction))
            }
            // Fill the grid up to four tiles with placeholders
            if (totalPhotos in 1..3) {
                result.add(ListItem.Placeholder(4 - totalPhotos))
            }
            itemsLiveData.value = result.toList()
        }
    }

    private fun prefetchPhoto(url: String) {
        viewModelScope.launch {
            photoTool.preload(url)
        }
    }

    private fun onDeletePhotoClicked(photo: Photo, removalIndex: Int?) {
        viewModelScope.launch {
            // The listing id is passed even when it is null; the repository receives a null
            // listing id in that case.
            val listingId = bundleSource.value?.lqState?.id
            val result = listingRepository.deletePhoto(
                photoId = photo.id,
                listingId = listingId?.toInt()
            )

            if (result is Failure) {
                // The server delete failed, so put the photo back at its old position
                val photosToAddback =
                    bundleSource.value?.lqState?.photos?.toMutableList()?.apply {
                        // The index is clamped to 0..size, and a null index means the end.
                        // Example: with 3 photos and removalIndex 5, the photo is inserted at 3.
                        add(removalIndex?.coerceIn(0, size) ?: size, photo)
                    }?.toList()
                bundleLiveData.value = bundleLiveData.value?.copyWithLQStateUpdate {
                    // If the bundle has no photo list, photosToAddback is null and the existing
                    // photos are kept unchanged.
                    it.copy(photos = photosToAddback ?: it.photos)
                }
            }
        }
    }

    /**
     * Equality covers all four fields, so an entry that has changed its loading or failure flags
     * no longer equals its earlier copy.
     */
    data class YetToUploadPhoto(
        val pickedTime: Long,
        val file: File,
        val loadingInProgress: Boolean = false,
        val uploadFailed: Boolean = false
    ) {
        /**
         * Computed once from the file on first access. markUploadFailed compares entries by this
         * name.
         */
        val fileName: String by lazy {
            file.name
        }

        /**
         * Keeps pickedTime and file, and replaces only the two status flags.
         */
        fun copyWith(loadingInProgress: Boolean, uploadFailed: Boolean): YetToUploadPhoto {
            return copy(loadingInProgress = loadingInProgress, uploadFailed = uploadFailed)
        }
    }

    interface ViewModelFactory {
        /**
         * Takes the per-screen constructor arguments: launch mode, flow context and screen.
         */
        fun create(
            launchMode: LaunchMode,
            flowContext: FlowContext,
            associatedScreen: LQScreen
        ): LQPhotoUploadViewModel
    }

    companion object {
        // Continuing needs no pending uploads, at least two photos and, when editing highlights, at least one highlight
        private fun LQPhotoUploadViewModel.canSubmit(): Boolean {
            val lqState = bundleSource.value?.lqState
            val hasPendingPhotos = photoList.value?.isNotEmpty() ?: false
            val hasEnoughPhotos = (lqState?.photos?.size ?: 0) >= 2
            val highlightRequired =
                !LaunchModeHelper.isFullscreen(launchMode) &&
                        associatedLQScreen == LQScreen.PhotoHighlightScreen
            val hasHighlights = lqState?.photoShapes?.isNotEmpty() ?: false

            return !hasPendingPhotos && hasEnoughPhotos && !(highlightRequired && !hasHighlights)
        }
    }
}
