/*
 * Keeps photos that have been picked but not yet uploaded in `photos`, uploads each one through
 * the listing repository, and on success moves it into the bundle's lqState photo list. addPhoto
 * adds a pending entry and calls uploadPhoto, which marks the entry as loading and launches the
 * upload in viewModelScope. The entry is then either removed and added to the bundle as a Photo,
 * or flagged as failed. Changes to `photos` and currentBundle feed two mediators: combinedPhotos
 * re-runs PhotoListStateUpdater, and canContinueLiveData works out again whether the user may
 * continue.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.photocache.ImageCache
import app.photos.PhotoListObserver
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.links.mapResource
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.PhotoPickResult
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.models.Photo
import com.gardarel.models.User
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import livedata.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * @param launchMode how photos uploaded from this screen are treated
 */
class PhotoUploadViewModel(
    val launchMode: QuestionnaireStep,
    val listingRepository: ListingRepository,
    resources: Resources,
    val pickResult: PhotoPickResult?,
    private val tracker: Logger,
    val associatedLQScreen: LQScreen,
    private val photoRepository: ImageCache
) : QuestionnaireViewModel(associatedLQScreen) {

    /**
     * Writable side of the bundle; currentBundle exposes the same object as read-only LiveData,
     * and uploadPhoto writes the updated bundle back here.
     */
    val bundleLiveData = MutableLiveData<LQDataBundle>()
    val currentBundle: LiveData<LQDataBundle> = bundleLiveData
    /**
     * Keyed by the server id from each successful upload; a repeated id overwrites the earlier
     * bitmap.
     */
    val uploadedBitmaps: MutableMap<Int, Bitmap> = LinkedHashMap()
    val editedPhotoFiles: MutableMap<Int, String> = LinkedHashMap()
    var selectedPhotoIds: Set<String> = emptySet()

    /** Set when the host closes the minimum photo alert; the list is then built without it. */
    var minimumPhotoAlertDismissed = false

    /**
     * Observes the listing bundle for as long as this view model lives.
     */
    private val bundleObserver: Observer<LQDataBundle> = PhotoListObserver(this)

    /**
     * Data-class equality covers every field, including the two flags, so copies with changed
     * flags are not equal to the original.
     */
    data class YetToUploadPhoto(
        val pickedTime: Long,
        val bitmap: Bitmap,
        val file: File,
        val loadingInProgress: Boolean,
        val uploadFailed: Boolean
    ) {

        // Combines the file name with the pick time, e.g. "img.jpg-1234". Two picks of the same
        // file at different times therefore stay distinct, and removal and failure marking rely on
        // this.
        val displayName: String by lazy { "${file.name}-$pickedTime" }
    }

    val user = MutableLiveData<User?>()

    /**
     * Every update assigns a new list instead of mutating the old one, so observers and mediators
     * get a new value.
     */
    val photos = MutableLiveData<List<YetToUploadPhoto>>(emptyList())

    /**
     * Label is chosen once, at construction, from launchMode.
     */
    val doneButtonText =
        MutableLiveData(
            if (launchMode.isFinalScreen()) {
                resources.getString(R.string.done)
            } else {
                resources.getString(R.string.next)
            }
        )

    fun addPhoto(bitmap: Bitmap, file: File) {
        val yetToUploadPhoto = YetToUploadPhoto(
            DateTime().millis,
            bitmap = bitmap,
            file = file,
            loadingInProgress = false,
            uploadFailed = false
        )

        // A new list is assigned so the LiveData emits before the upload starts.
        photos.value = photos.value.orEmpty().toMutableList().apply {
            add(yetToUploadPhoto)
        }.toList()

        uploadPhoto(yetToUploadPhoto)
    }

    fun uploadPhoto(photo: YetToUploadPhoto) {
        // The listing id is read at call time, before the coroutine runs.
        val listingId: Long? = currentBundle.value?.lqState?.id
        // Matches on bitmap and file, not on flags, so a failed entry passed back in for a retry
        // is still found. If the entry is no longer listed, nothing is uploaded.
        val yetToUploadPhoto =
            photos.value.orEmpty().find {
                it.bitmap == photo.bitmap && it.file == photo.file
            } ?: return

        photos.value = photos.value.orEmpty()
            .map {
                // Only the exact entry that was found is replaced; other entries keep their state.
                if (it == yetToUploadPhoto) {
                    it.copy(loadingInProgress = true, uploadFailed = false)
                } else {
                    it
                }
            }.toList()

        viewModelScope.launch {

            // TertiaryStep uploads without a listing id. Every other mode needs one, and the photo
            // is marked failed when the bundle has none.
            val result: Resource<ListingPhotoUploadResult> =
                if (launchMode == QuestionnaireStep.TertiaryStep.instance) {

                    listingRepository.uploadVariationPhotoFile(photo.file)
                        .mapResource { ListingPhotoUploadResult(it.id, it.url, true) }
                } else {

                    // Every mode other than TertiaryStep uses the listing id from the bundle.
                    listingRepository.uploadListingPhoto(
                        listingId?.toInt()
                            ?: run {
                                // The run block marks the entry as failed and returns from the
                                // whole coroutine, so no request is sent.
                                markUploadFailed(yetToUploadPhoto)
                                return@launch
                            },
                        photo.file,
                        true
                    )
                }

            val newResult = result

            // On success the bitmap is recorded, the pending entry is dropped, and a Photo is
            // appended to the bundle's photo list.
            if (newResult is Success) {
                uploadedBitmaps += Pair(newResult.data.id, yetToUploadPhoto.bitmap)

                photos.value = photos.value.orEmpty().toMutableList().apply {
                    removeAll { it.displayName == yetToUploadPhoto.displayName }
                }.toList()

                // Copies the bundle's existing photos, or starts from an empty list when the
                // bundle or its photos are null.
                val uploadedPhotos =
                    currentBundle.value?.lqState?.photos?.toMutableList() ?: mutableListOf()

                // The upload's url fills all five URL arguments, and the local file name follows
                // them.
                uploadedPhotos += Photo(
                    newResult.data.id,
                    newResult.data.url,
                    newResult.data.url,
                    newResult.data.url,
                    newResult.data.url,
                    newResult.data.url,
                    yetToUploadPhoto.file.name,
                    null
                )

                // With no current bundle, the copy is skipped and the value stays null.
                bundleLiveData.value =
                    currentBundle.value?.copyWithLQStateUpdate {
                        copy(
                            photos = uploadedPhotos
                        )
                    }
            } else if (newResult is ErrorResource<*>) {
                markUploadFailed(yetToUploadPhoto)
            }
        }
    }

    /**
     * Clears loading and sets the failed flag on every entry with this photo's displayName.
     */
    private fun markUploadFailed(photo: YetToUploadPhoto) {
        photos.value = photos.value.orEmpty()
            .map {
                if (it.displayName == photo.displayName) {
                    it.copy(loadingInProgress = false, uploadFailed = true)
                } else {
                    it
                }
            }
    }

    /**
     * Runs the cache preload for the key in viewModelScope, so it stops when the view model is
     * cleared.
     */
    fun preloadPhoto(key: String) {
        viewModelScope.launch { photoRepository.preloadPage(key) }
    }

    /**
     * True only if no photo is still pending, enough photos are uploaded, and any required
     * highlight shape exists. With elevateHostStandards, at least two uploaded photos are needed;
     * otherwise one is enough.
     */
    private fun canContinue(viewModel: PhotoUploadViewModel): Boolean {
        val lqState = viewModel.currentBundle.value?.lqState
        val hasYetToUploadPhotos = viewModel.photos.value.orEmpty().isNotEmpty()
        val hasAnyUploadedPhotos =
            if (lqState?.elevateHostStandards == true) (lqState.photos?.size ?: 0) >= 2
            else lqState?.photos.orEmpty().isNotEmpty()

        // Highlight shapes are required only on PhotoHighlightScreen when it is not the final
        // screen.
        val showPhotoHighlightTool =
            !viewModel.launchMode.isFinalScreen() &&
                viewModel.associatedLQScreen == LQScreen.PhotoHighlightScreen
        val hasAnyPhotoHighlightTools =
            lqState?.photoShapes?.isNotEmpty() ?: false

        // Example: elevateHostStandards true, one uploaded photo and nothing pending gives
        // hasAnyUploadedPhotos false, so the result is false.
        return !(hasYetToUploadPhotos || !hasAnyUploadedPhotos ||
            (showPhotoHighlightTool && !hasAnyPhotoHighlightTools)
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the forever observer registered in init; otherwise the bundle would keep it
        // alive after the view model is cleared.
        currentBundle.removeObserver(bundleObserver)
        // Empties the image cache's pages when this screen's view model ends.
        photoRepository.pages.value = emptyMap()
    }

    /**
     * True in SecondaryStep mode or on PhotoHighlightScreen, whichever mode the other one has.
     */
    val isPhotoHighlight =
        launchMode == QuestionnaireStep.SecondaryStep.instance ||
            associatedLQScreen == LQScreen.PhotoHighlightScreen

    val busyEvent = SingleLiveEvent<Boolean>()

    val combinedPhotos = MediatorLiveData<List<PhotoUploadRow>>()

    val continueClickEvent = SingleLiveEvent<Boolean>()
    val skipEvent = SingleLiveEvent<Boolean>()

    val errorEvent = SingleLiveEvent<PhotoHighlightTool>()

    /**
     * Starts false, so continuing is blocked until a source emits and canContinue runs.
     */
    val canContinueLiveData = MediatorLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the mediators and
     * `photos`, which would otherwise still be null here.
     */
    init {
        // Each bundle or photo change launches a new updater coroutine; earlier ones are not
        // cancelled.
        combinedPhotos.addSource(currentBundle) {
            viewModelScope.launch { PhotoListStateUpdater(this@PhotoUploadViewModel).update() }
        }
        combinedPhotos.addSource(photos) {
            viewModelScope.launch { PhotoListStateUpdater(this@PhotoUploadViewModel).update() }
        }
        // Either source changing triggers the full check, because canContinue reads both.
        canContinueLiveData.addSource(photos) {
            canContinueLiveData.value = canContinue(this@PhotoUploadViewModel)
        }
        canContinueLiveData.addSource(currentBundle) {
            canContinueLiveData.value = canContinue(this@PhotoUploadViewModel)
        }
        // Registered for the whole life of the view model, and removed in onCleared.
        currentBundle.observeForever(bundleObserver)
    }
}
