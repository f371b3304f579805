/*
 * Removes a tapped photo from the current questionnaire state and republishes the bundle. Outside
 * the TertiaryStep launch mode, it then launches a coroutine that calls addPhotoSuspend with the
 * photo and its old position.
 */
package app.photos

import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel
import com.gardarel.models.Photo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RemovePhotoLambda(
    private val photoUploadViewModel: PhotoUploadViewModel
) : Function1<Photo, Unit> {
    override fun invoke(clickedPhoto: Photo) {
        val viewModel = photoUploadViewModel
        val bundle = viewModel.currentBundle.value
        val photosList = bundle?.lqState?.photos
        // The index is taken before removal, so it records the photo's old position. It is -1 when
        // no photo matches, and null when there is no photo list.
        val index = photosList?.indexOfFirst { it.photoId == clickedPhoto.photoId }
        // Every photo that the predicate accepts is removed from a copy, and the result is a new
        // read-only list. It is null when the bundle, state or photo list is missing.
        val updatedPhotos = viewModel.currentBundle.value?.lqState?.photos?.let { photos ->
            val mutable = photos.toMutableList()
            mutable.removeAll(SamePhotoPredicate(clickedPhoto))
            mutable.toList()
        }
        // If there is no current bundle, bundleLiveData is set to null.
        viewModel.bundleLiveData.value = viewModel.currentBundle.value?.copyWithLQStateUpdate(UpdateLqStateLambda(updatedPhotos))
        val step = viewModel.launchMode
        // In the TertiaryStep launch mode only the local list changes, and addPhotoSuspend is not
        // called.
        if (step != QuestionnaireStep.TertiaryStep.instance) {
            viewModel.viewModelScope.launch {
                addPhotoSuspend(viewModel, clickedPhoto, index)
            }
        }
    }
}
