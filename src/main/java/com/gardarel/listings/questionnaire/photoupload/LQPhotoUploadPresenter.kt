/*
 * Backs the questionnaire's photo-upload screen. It keeps a local copy of the listing state and a
 * list of photos that were picked but not yet uploaded, and it rebuilds the screen's row list
 * whenever either one changes. Picking a photo adds it to the pending list and starts an upload
 * through the repository. On success the photo moves into the local state's photos and its bitmap
 * is cached by server id; on failure it stays pending and is marked for retry. Deleting a photo
 * removes it locally at once and restores it if the server call fails, while onNextClicked either
 * emits a save-edit event or navigates onward.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQAddMorePhotosRow
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQAddNewPhotoThumb
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQCoverPhotoIndicator
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQMinimumPhotoAlertRow
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQPageDesc
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQPageTitle
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQPhotoNoneRow
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQUploadedListingPhoto
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadRowItem.LQYetToUploadPhoto
import com.gardarel.listings.questionnaire.rows.LQButtonEpoxyModel
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.Photo
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class LQPhotoUploadPresenter @Inject constructor(
  val launchMode: LQLaunchMode,
  val listingRepository: ListingRepository,
  val resources: Resources,
  // This indicates should prompt user to select photo or not.
  var promptPhotoPickerInitially: Boolean,
  val logger: NeighborLogger,
) : ViewModel() {

  /**
   * One pending photo; its rows are replaced through copy rather than mutated, so each flag change
   * emits a new list to observers.
   */
  data class YetToUploadPhoto(
    val pickedTime: Long,
    val bitmap: Bitmap,
    val file: File,
    val loadingInProgress: Boolean,
    val uploadFailed: Boolean
  ) {
    /**
     * Combines file name and pick time in millis, so picking the same file twice gives two
     * distinct ids, for example "a.jpg-1000" and "a.jpg-2000"; deletion and upload results match
     * pending entries by this id.
     */
    val uniqueId by lazy { "${file.name}-${pickedTime}" }
  }

  private val _localLqStateData = MutableLiveData<LQState>() // Not exposed, for data refresh use only
  /**
   * Filled in tryPhotoUpload on success, keyed by server photo id, so uploaded rows can reuse the
   * bitmap already held in memory.
   */
  val tempBitmapsOfUploadedPhotos = mutableMapOf<Int, Bitmap>() // imageId v/s photoBitmap map

  val localLqStateData: LiveData<LQState> = _localLqStateData
  val yetToUploadPhotos = MutableLiveData<List<YetToUploadPhoto>>(listOf())
  /**
   * Chosen once at construction from the launch mode and not recomputed afterward.
   */
  val footerButtonText = MutableLiveData(
    if (launchMode == LQLaunchMode.EditListingMode) resources.getString(R.string.done) else resources.getString(
      R.string.next
    )
  )
  val saveEdit = LiveEvent<Boolean>()
  /**
   * Either source emitting triggers a rebuild, but refreshItems does nothing until the local state
   * has a value.
   */
  val items = MediatorLiveData<List<LQPhotoUploadRowItem>>().apply {
    addSource(localLqStateData) { refreshItems() }
    addSource(yetToUploadPhotos) { refreshItems() }
  }
  val navigationEvent = LiveEvent<NavDirections>()
  val initiateImagePicker = LiveEvent<Boolean>()
  /**
   * Starts true, then is true only while the pending list is null or empty, so the footer hides
   * while any upload is in flight or has failed.
   */
  val showFooter = MediatorLiveData<Boolean>()
    .apply {
      value = true
      addSource(yetToUploadPhotos) { value = it.isNullOrEmpty() }
    }

  /**************************************** Public Methods Invocation Starts ****************************************/

  fun onLQStateUpdated(lqState: LQState) {
    // For any future properties that may require "List<Photo>" to be recalculated, update below condition to consist their comparison check too.
    if (localLqStateData.value == null || isModifiedPhotoData(lqState)) {
      // Only the first state or one with a different photo list is stored, so an incoming state
      // that differs only in non-photo fields is ignored and local reorders are kept.
      _localLqStateData.value = lqState
    }
  }

  /**
   * Set when the user dismisses the alert or once four or more photos are uploaded; prepareRows
   * reads it to suppress the minimum-photo alert.
   */
  var optimalListingsAlertDismissed: Boolean = false

  fun onNextClicked() {
    logger.setSourceComponent("next")
    if (!isValidForm()) return
    if (launchMode.isEditMode) {
      saveEdit.value = true
    } else {
      // Outside edit mode the flow continues to the section screen instead of saving.
      navigationEvent.value = LQPhotoUploadFragmentDirections.actionLQPhotoUploadFragmentToLQSectionFragment()
    }
  }

  /**
   * Both flags start false; tryPhotoUpload sets loading before the request starts.
   */
  fun onListingPhotoPicked(bitmap: Bitmap, file: File) =
    initiatePhotoUpload(YetToUploadPhoto(pickedTime = DateTime.now().millis, bitmap, file, false, false))

  fun onItemMoved(fromPosition: Int, toPosition: Int, id: Int) {
    val photos: MutableList<Photo> = localLqStateData.value?.photos?.toMutableList() ?: return
    val beforeMovedToIndex: Int = photos.indexOfFirst { it.id == id }
    // The drag offset is applied to the photo's index in the photo list, not to adapter positions,
    // which also count header rows; for example, photo at index 2 dragged from position 5 to 3
    // lands at index 0.
    val afterMovedToIndex = beforeMovedToIndex + (toPosition - fromPosition)
    photos.add(afterMovedToIndex, photos.removeAt(beforeMovedToIndex))
    // Triggers items refresh so rows show the new photo order
    _localLqStateData.value = localLqStateData.value?.copy(
      photos = photos.toList()
    )
  }

  fun onViewCreated() {
    // Cleared after the first prompt so a recreated view does not reopen the picker.
    if (promptPhotoPickerInitially) {
      initiateImagePicker.value = true
      promptPhotoPickerInitially = false
    }
  }

  private fun isValidForm(lqState: LQState? = localLqStateData.value): Boolean {
    // Valid only when no photo is still waiting to be uploaded
    return yetToUploadPhotos.value?.isEmpty() ?: true
  }

  private fun isModifiedPhotoData(newLQState: LQState): Boolean {
    // For any future properties that may require "List<Photo>" to be recalculated, update below condition to consist their comparison check too.
    return newLQState.photos != localLqStateData.value?.photos
  }

  private fun refreshItems() {
    // Current values are read when the coroutine runs, so several quick emissions each rebuild
    // from the latest state.
    viewModelScope.launch {
      val localState = localLqStateData.value ?: return@launch
      items.value = prepareRows(localState, yetToUploadPhotos.value ?: listOf())
    }
  }

  private suspend fun prepareRows(
    localState: LQState, yetToUploadList: List<YetToUploadPhoto>
  ): List<LQPhotoUploadRowItem> {

    val items = mutableListOf<LQPhotoUploadRowItem?>()

    val yetToUploadPhotosRows: List<LQPhotoUploadRowItem.LQYetToUploadPhoto> =
      prepareYetToUploadPhotosRow(yetToUploadList)
    val uploadedPhotosRows: List<LQPhotoUploadRowItem.LQUploadedListingPhoto> = prepareUploadedPhotosRow(localState)
    val totalPhotoCount = yetToUploadPhotosRows.size + uploadedPhotosRows.size
    // The count includes pending photos; for example, 2 uploaded plus 1 pending gives 3, which
    // shows the alert with the description moved below it.
    if (totalPhotoCount in 1..3 && !optimalListingsAlertDismissed) {
      items.add(LQPageTitle(R.string.lq_photo_upload_title, null))
      items.add(LQMinimumPhotoAlertRow(totalPhotoCount, onDismiss = ::onMinimumPhotoCountAlertDismissed))
      items.add(LQPageDesc(R.string.lq_photo_upload_desc))
    } else {
      items.add(LQPageTitle(R.string.lq_photo_upload_title, R.string.lq_photo_upload_desc))
    }

    // Only uploaded photos count here, so after reaching 4 the alert stays suppressed even if
    // deletions bring the total back to 1..3.
    if (uploadedPhotosRows.size >= 4) optimalListingsAlertDismissed = true

    items.add(
      LQAddMorePhotosRow(
        LQButtonEpoxyModel.DataItem(
          R.string.add_more_photos, R.drawable.ic_plus_circle, ::onAddMorePhotoClicked
        )
      )
    )
    // With no photos an empty-state row replaces the grid; otherwise uploaded photos come before
    // pending ones, followed by the add thumb.
    if (totalPhotoCount == 0) {
      items.add(LQPhotoNoneRow(::onAddMorePhotoClicked))
    } else {
      items.add(LQCoverPhotoIndicator)
      items.addAll(uploadedPhotosRows)
      items.addAll(yetToUploadPhotosRows)
      items.add(LQAddNewPhotoThumb(::onAddMorePhotoClicked))
    }
    return items.filterNotNull()
  }

  /**
   * The cached bitmap is null for photos not uploaded through this presenter.
   */
  private fun prepareUploadedPhotosRow(localState: LQState?) = localState?.photos?.map { photo ->
    LQUploadedListingPhoto(photo, tempBitmapsOfUploadedPhotos[photo.id], ::onDeletePhotoClicked)
  } ?: emptyList()

  private fun prepareYetToUploadPhotosRow(yetToUploadList: List<YetToUploadPhoto>?) =
    yetToUploadList?.map { photo ->
      LQYetToUploadPhoto(
        photo, onDeleteClicked = ::onYetToUploadPhotoDeleteClicked, onRetryClicked = ::onUploadRetryClicked
      )
    } ?: emptyList()

  /**************************************** Prepare Rows Ends ****************************************/

  private fun onYetToUploadPhotoDeleteClicked(photoToDelete: YetToUploadPhoto) {
    // A null pending list becomes an empty list, which also makes the footer visible again.
    yetToUploadPhotos.value =
      yetToUploadPhotos.value?.toMutableList()?.apply { removeAll { it.uniqueId == photoToDelete.uniqueId } }?.toList()
        ?: listOf()
  }

  private fun onMinimumPhotoCountAlertDismissed() {
    optimalListingsAlertDismissed = true
    // The flag is not a LiveData source, so the rows must be rebuilt by hand.
    refreshItems()
  }

  private fun onAddMorePhotoClicked() {
    initiateImagePicker.value = true
  }

  private fun onUploadRetryClicked(photo: YetToUploadPhoto) {
    tryPhotoUpload(photo)
  }

  private fun onDeletePhotoClicked(photoToDelete: Photo) {
    // The index is captured before removal so a failed server delete can put the photo back in its
    // old place.
    val indexOfRemovedPhoto = localLqStateData.value?.photos?.indexOfFirst { it.id == photoToDelete.id }
    _localLqStateData.value = localLqStateData.value?.copy(
      photos = localLqStateData.value?.photos?.toMutableList()?.apply { removeAll { it.id == photoToDelete.id } }
        ?.toList()
    )

    viewModelScope.launch {
      when (
        val result = listingRepository.removePhoto(photoId = photoToDelete.id, listingId = localLqStateData.value?.id?.toInt())
      ) {
        is NetworkError -> {
          // This is the size after removal; coerceIn keeps the insert index valid if the list
          // shrank meanwhile, and a null index appends at the end, for example index 3 with size 2
          // inserts at 2.
          val size = localLqStateData.value?.photos?.size ?: 0
          val photos = localLqStateData.value?.photos?.toMutableList()
            .apply {
              this?.add(
                indexOfRemovedPhoto?.coerceIn(0, size) ?: size,
                photoToDelete // adding back if failed
              )
            }
          _localLqStateData.value = localLqStateData.value?.copy(
            photos = photos?.toList()
          )
        }
        else -> Unit // NOOP
      }
    }
  }

  /**************************************** Photo Upload Starts ****************************************/

  private fun initiatePhotoUpload(newPhoto: YetToUploadPhoto) {
    yetToUploadPhotos.value =
      (yetToUploadPhotos.value ?: listOf()).toMutableList().apply { add(newPhoto) }.toList()
    tryPhotoUpload(newPhoto)
  }

  private fun tryPhotoUpload(photo: YetToUploadPhoto) {
    // Uploads need a listing id; without one nothing is uploaded
    val listingId = localLqStateData.value?.id ?: return
    // Fetches the current list entry, which may carry flags from an earlier attempt; if the photo
    // was deleted, nothing is uploaded.
    val photoToUpload = yetToUploadPhotos.value?.firstOrNull { it.bitmap == photo.bitmap && it.file == photo.file }
      ?: return
    // Setting loading and clearing failed makes a retry reset the row before the request.
    yetToUploadPhotos.value = (yetToUploadPhotos.value ?: listOf()).map {
      if (it == photoToUpload) it.copy(loadingInProgress = true, uploadFailed = false) else it
    }
    viewModelScope.launch {
      when (
        val result = listingRepository.uploadPhoto(listingId = listingId.toInt(), photo.file, "mypicture")
      ) {
        is Success -> {
          // Cached under the server id so the new uploaded row can show this bitmap.
          tempBitmapsOfUploadedPhotos[result.data.id] = photoToUpload.bitmap

          // On photo upload success, below we are manually modifying the state of LQPhoto rows without invoking API to check the latest server states
          // Until this step, we have below changes completed.
          // 1. We hide currently uploaded photo from yetToUploadPhotos list
          // 2. We add currently uploaded photo to localLqStateData#photos
          yetToUploadPhotos.value =
            (yetToUploadPhotos.value ?: listOf()).toMutableList().apply { removeAll { it.uniqueId == photoToUpload.uniqueId } }
              .toList()

          // Appended to the end of the local photo list with isCoverPhoto left null, which also
          // triggers a rebuild of the rows.
          _localLqStateData.value = localLqStateData.value?.copy(
            photos = (localLqStateData.value?.photos ?: listOf()).toMutableList().apply {
              add(
                Photo(
                  id = result.data.id,
                  thumbImageUrl = result.data.url,
                  listingImageUrl = result.data.url,
                  name = photoToUpload.file.name,
                  isCoverPhoto = null
                )
              )
            }
          )
        }
        is NetworkError -> {
          // Failed uploads stay pending with the failed flag set, so the row offers retry and the
          // footer stays hidden.
          yetToUploadPhotos.value = (yetToUploadPhotos.value ?: listOf()).map {
            if (it.uniqueId == photoToUpload.uniqueId) it.copy(loadingInProgress = false, uploadFailed = true) else it
          }
        }
        else -> Unit
      }
    }
  }
}
