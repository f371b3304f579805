package app.photos

import app.review.ErrorResource
import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel
import com.gardarel.models.Photo

suspend fun addPhotoSuspend (
    viewModel: PhotoUploadViewModel, photo: Photo, insertedIndex: Int?
) {
    // Remove photo from server
    val photoId = photo.photoId
    val listingId = viewModel.currentBundle.value?.lqState?.id?.toInt()
    // Only an error result puts the photo back.
    val result = viewModel.listingRepository.removeListing(photoId, listingId)
    //Update state to have the photo back in it
    if (result is ErrorResource) {
        val currentPhotos = viewModel.currentBundle.value?.lqState?.photos

        // Determine how many photos remain after removal
        val resultSize = (viewModel.currentBundle.value?.lqState?.photos?.size ?: 0)

        // Clamp insertion index to valid range [0, resultSize]
        val clampedIndex = (insertedIndex ?: resultSize).coerceIn(0, resultSize)

        // If photos are null the list stays null and the state's photos are cleared.
        val newList = currentPhotos?.toMutableList()?.apply {
            add(clampedIndex, photo)
        }?.toList()
        viewModel.bundleLiveData.value = viewModel.currentBundle.value?.copyWithLQStateUpdate(UpdateLqStateLambda(newList))
    }

}
