/*
 * Rebuilds the photo screen's item list from the current user and the upload state, inside the
 * view model's coroutine scope. The list always opens with an add-photo entry, then a retry entry
 * only after a failed upload, then the profile photo entry.
 */
package com.gardarel.listings.questionnaire.profilephoto

import androidx.lifecycle.viewModelScope
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoItem.AddPhotoItem
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoItem.PhotoItem
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoItem.RetryItem
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel.UploadInfo
import com.gardarel.models.User
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import kotlinx.coroutines.launch

internal fun LQPPhotoViewModel.refreshItems() {
  viewModelScope.launch {
    (currentUser.value as? User)?.let { user ->
      items.value = buildList {
        add(AddPhotoItem())

        // The retry entry gets the failed upload's info, or null if there is none, together with
        // this view model.
        if (uploadState.value is Failure) {
          add(
            RetryItem(
              RetryUploadListener(
                (uploadState.value as? Resource<UploadInfo>)?.data,
                this@refreshItems
              )
            )
          )
        }

        // The label reads "change" once the user has a photo URL, otherwise "upload".
        val photoRes = if (user.photo?.url != null) {
          R.string.lqp_photo_pick_change_profile_photo
        } else {
          R.string.lqp_photo_pick_upload_profile_photo
        }

        // The photo shows as uploading while the state is Loading, and the upload's file comes
        // along for local display.
        add(
          PhotoItem(
            photoRes,
            user.avatar,
            isUploading = uploadState.value is Loading,
            localFile = (uploadState.value as? Resource<UploadInfo>)?.data?.file
          )
        )
      }
    }
  }
}
