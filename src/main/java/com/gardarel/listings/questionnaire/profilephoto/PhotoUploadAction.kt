package com.gardarel.listings.questionnaire.profilephoto

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.review.Loading

/**
 * A null upload makes invoke a no-op.
 */
class PhotoUploadAction(private val upload: LQPPhotoViewModel.UploadInfo?, private val viewModel: LQPPhotoViewModel) : () -> Unit{
    override fun invoke() {
        upload?.also { uploadInfo ->
        viewModel.mutableUpload.value = Loading(uploadInfo)

        viewModel.also{ viewModel ->
            viewModel.viewModelScope.launch {
                UploadPhotoCoroutine(viewModel, uploadInfo).run()
            }
        }

    }
    }
}
