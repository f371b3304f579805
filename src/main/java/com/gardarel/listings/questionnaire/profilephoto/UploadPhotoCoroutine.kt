/*
 * Each call runs one profile-picture upload through the view model's repository and writes the
 * result into the view model's upload state. It must run inside a coroutine. On success it
 * refreshes the user, publishes Success, tags the logger source and then navigates, in that order.
 */
package com.gardarel.listings.questionnaire.profilephoto

import app.review.Success
import app.review.ErrorResource

class UploadPhotoCoroutine(
    private val viewModel: LQPPhotoViewModel,
    private val uploadRequest: LQPPhotoViewModel.UploadInfo
) {

    suspend fun run() {
        // Upload our selected photo to backend.
        // On success, refresh the user, publish the upload and move on.
        when (val response = viewModel.userRepository.uploadProfilePicture(uploadRequest.pickedFile)) {
            is Success -> {
                viewModel.refreshUser()

                viewModel.mutableUpload.value = Success(
                    uploadRequest
                )

                // This is set immediately before navigate(), so the source is already in place
                // when navigation runs.
                viewModel.logger.setSourceComponent("autoAdvance")
                viewModel.navigate()
            }
            is ErrorResource -> {
                // The current upload value is passed into response.withData, and the result
                // replaces it.
                viewModel.mutableUpload.value = response.withData(viewModel.mutableUpload.value)
            }
            else -> Unit
        }
    }
}
