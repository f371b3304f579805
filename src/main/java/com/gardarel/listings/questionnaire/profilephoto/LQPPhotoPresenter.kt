/*
 * Drives the profile photo step as a ViewModel. A user snapshot and an upload state both feed a
 * mediator that rebuilds the row list whenever either changes. Picking a photo starts an upload
 * that first marks the rows as loading. On success the presenter refreshes the user, logs the
 * source and navigates on through a one-shot event. On a network error, a retry row resends the
 * same picked file.
 */
package com.gardarel.listings.questionnaire.profilephoto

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
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQPPhotoPresenter @Inject constructor(
  val resources: Resources,
  val userRepository: UserRepository,
  val store: Store,
  val logger: NeighborLogger
) : ViewModel() {

  /**
   * One-shot event, so a navigation is not delivered again to an observer that subscribes later.
   */
  val navigationEvent = LiveEvent<NavDirections>()

  private val _localUserData = MutableLiveData<User>()
  val localUserData: LiveData<User> = _localUserData
  /**
   * Null until the first pick, then Loading, Success or NetworkError; the retry row reads the
   * picked file back from this value's data.
   */
  private val profilePhotoUploadResource = MutableLiveData<Resource<UploadInfo>>()

  /**
   * Both sources run the same rebuild, and no rows are produced until localUserData has a value.
   */
  val items = MediatorLiveData<List<LQPPhotoRowItem>>().apply {
    addSource(localUserData) {
      refreshItems()
    }
    addSource(profilePhotoUploadResource) {
      refreshItems()
    }
  }

  fun onUserDataUpdated(user: User) {
    // Only modified download url comes in to invalidate state. All other updation is controlled locally
    if(localUserData.value == null || isModifiedProfilePhotoData(user)) {
      _localUserData.value = user
    }
  }

  private fun isModifiedProfilePhotoData(user: User) = localUserData.value?.profilePhoto?.url != user.profilePhoto?.url

  private fun refreshItems() {
    viewModelScope.launch {
      localUserData.value?.let { userData ->
        items.value = prepareRows(userData)
      }
    }
  }

  /**
   * Rows in order are title, optional failure row, photo row and button; mapNotNull drops the null
   * placeholder when the last upload did not fail.
   */
  private fun prepareRows(user: User): List<LQPPhotoRowItem> = listOf(
      LQPPhotoRowItem.LQPageTitle(title = R.string.lq_profile_photo_title,
          description = R.string.lq_profile_photo_desc),
      // Upload failure row if photo was not uploaded
      if (profilePhotoUploadResource.value is NetworkError) {
        // Captured now, so a retry resends this file even if the upload state changes afterwards.
        val failedUploadInfo = profilePhotoUploadResource.value?.data
        LQPPhotoRowItem.UploadFailureRow(onRetry = {
          failedUploadInfo?.let { uploadInfo ->
            uploadProfilePhoto(uploadInfo)
          }
        })
      } else {
        null
      },
      getPhotoUploadRow(user),
      getCenterButtonRow(user)
    ).mapNotNull { it }

  private fun getPhotoUploadRow(user: User): LQPPhotoRowItem {
    // With no url the plain take/upload strings are used; an existing url switches to the
    // new-photo variants.
    val (titleResId, descResId) = if (user.profilePhoto?.url == null) {
      R.string.take_a_photo to R.string.upload_a_photo
    } else {
      R.string.take_a_new_photo to R.string.upload_a_new_photo
    }

    return LQPPhotoRowItem.ProfilePhotoUploadRow(
        title = titleResId,
        description = descResId,
        userInitials = user.initials(),
        photoUrl = user.profilePhoto?.url,
        isUploading = profilePhotoUploadResource.value is Loading<UploadInfo>,
        uploadThumbImage = profilePhotoUploadResource.value?.data?.pickedBitmap,
    )
  }

  private fun getCenterButtonRow(user: User): LQPPhotoRowItem.CenterButtonRow {
    val textId = if (user.profilePhoto?.url == null) {
      R.string.skip_for_now
    } else {
      R.string.keep_this_photo
    }

    return LQPPhotoRowItem.CenterButtonRow(textId) {
      onNextClicked()
    }
  }

  fun onNextClicked() {
    if (localUserData.value?.profilePhoto?.url != null) { // User came here from kept this photo button
      logger.setSourceComponent("next")
    } else { // User came here from skip for now button
      logger.setSourceComponent("skip")
    }
    goToNextPage()
  }

  private fun goToNextPage() {
    navigationEvent.value = LQPPhotoFragmentDirections.actionLQPPhotoFragmentToLQPBioFragment()
  }

  fun onProfilePhotoPicked(thumbImage: Bitmap, jpeg: File) {
    uploadProfilePhoto(
        UploadInfo(
            pickedBitmap = thumbImage,
            pickedFile = jpeg
        )
    )
  }

  private fun uploadProfilePhoto(uploadInfo: UploadInfo) {
    // Set before the coroutine starts, so the rows show the spinner and the picked thumbnail while
    // the request runs.
    profilePhotoUploadResource.value = Loading(data = uploadInfo)
    viewModelScope.launch {
      when (val uploadResource = userRepository.uploadUserProfilePhoto(image = uploadInfo.pickedFile)) {
        is Success -> {
          // The user is refreshed before the state becomes Success, so the rebuilt rows already
          // carry the new photo url.
          refreshCurrentUser()
          profilePhotoUploadResource.value = Success(data = uploadInfo)
          logger.setSourceComponent("autoAdvance")
          goToNextPage()
        }
        is NetworkError -> {
          // The mapped error replaces Loading, which makes prepareRows add the retry row.
          profilePhotoUploadResource.value =
            uploadResource.mapErrorType(currentResource = profilePhotoUploadResource.value)
        }
        else -> {}
      }
    }
  }

  /**
   * Fetches by the stored user id with forceRefresh; local data changes only on Success, and
   * updateCurrentUser runs in either case.
   */
  private suspend fun refreshCurrentUser() {
    val userResponse = userRepository
        .getUser(
            userId = store.getUserId(),
            forceRefresh = true
        )
    if (userResponse is Success) {
      _localUserData.value = userResponse.data!! // Successful response so Data is guaranteed
    }
    userRepository.updateCurrentUser()
  }

  /**
   * Keeps the thumbnail for display together with the file for upload, so one value serves the
   * spinner row and a retry.
   */
  private data class UploadInfo(
      val pickedBitmap: Bitmap,
      val pickedFile: File
  )
}
