/*
 * Sends the chosen file through userRepository and records the result in uploadState.
 */
package com.gardarel.listings.questionnaire.profilephoto

import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel.UploadInfo
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import kotlinx.coroutines.launch

internal fun LQPPhotoViewModel.uploadProfilePhoto(uploadInfo: UploadInfo) {
  viewModelScope.launch {
    val photoResource = userRepository.uploadPhoto(uploadInfo.file)
    // On success it reloads the user, emits the autoAdvance event and navigates onward; other
    // results leave uploadState unchanged.
    when (photoResource) {
      is Success -> {
        refreshCurrentUser()
        uploadState.value = Success(uploadInfo)
        events.value = "autoAdvance"
        navigateNext()
      }

      is Failure -> uploadState.value = photoResource.copy(uploadState.value)

      else -> Unit
    }
  }
}
