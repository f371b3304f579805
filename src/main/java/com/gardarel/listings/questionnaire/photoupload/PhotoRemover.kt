/*
 * Removes a pending photo from the view model's photo list by matching its displayName, so every
 * entry with that displayName is dropped.
 */
package com.gardarel.listings.questionnaire.photoupload

class PhotoRemover(private val viewModel: PhotoUploadViewModel) :
    (PhotoUploadViewModel.YetToUploadPhoto) -> Unit {

    override fun invoke(photo: PhotoUploadViewModel.YetToUploadPhoto) {
        viewModel.photos.value = viewModel.photos.value?.toMutableList()?.apply {
            removeAll { it.displayName == photo.displayName }
        }?.toList().orEmpty()
    }
}
