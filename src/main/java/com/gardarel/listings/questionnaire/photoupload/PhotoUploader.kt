/*
 * Starts an upload for the given pending photo by calling the view model's uploadPhoto, for
 * example as a retry.
 */
package com.gardarel.listings.questionnaire.photoupload

class PhotoUploader(private val viewModel: PhotoUploadViewModel) :
    (PhotoUploadViewModel.YetToUploadPhoto) -> Unit {

    override fun invoke(photo: PhotoUploadViewModel.YetToUploadPhoto) {
        viewModel.uploadPhoto(photo)
    }
}
