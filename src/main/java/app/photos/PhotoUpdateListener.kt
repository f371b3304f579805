/*
 * Takes the result of the photo tool and puts the edited photo into the host bundle. It also
 * updates that photo's shape, drops its cached bitmap and records its edited file. A null result
 * or a missing state ends the call early.
 */
package app.photos

import androidx.activity.result.ActivityResultCallback
import app.photocache.PhotoToolResult
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class PhotoUpdateListener(
    private val fragment: LQPhotoUploadFragment
): ActivityResultCallback<PhotoToolResult?> {
    override fun onActivityResult(result: PhotoToolResult?) {
        if (result == null) {
            return
        }
        val photoViewModel = fragment.hostViewModel
        val originalPhoto = result.originalPhoto
        val updatedPhoto = result.updatedPhoto
        val photoFile = result.photoFile
        val lqState = photoViewModel.currentBundle.value?.lqState ?: return
        // Put the edited photo in the place of the original one
        val photos = lqState.photos?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it.photoId == originalPhoto.photoId }.takeIf { it != -1 }
            // If no photo has the original id, the list stays as it was; a null list stays null.
            if (index != null) {
                list[index] = updatedPhoto
            }
            list.toList()
        }
        val shapes = (lqState.photoShapes ?: emptyMap()).toMutableMap()
        val shape = result.updatedShape
        // A null shape removes any earlier shape stored under the updated id, so an old shape is
        // not left behind.
        if (shape != null) {
            shapes[updatedPhoto.photoId] = shape
        } else {
            shapes.remove(updatedPhoto.photoId)
        }
        val photoShapes = shapes.toMap()
        photoViewModel.uploadedBitmaps.remove(updatedPhoto.photoId)
        photoViewModel.editedPhotoFiles[updatedPhoto.photoId] = photoFile
        // postValue rather than value, so this may run off the main thread; LiveData applies the
        // update later on the main thread.
        photoViewModel.bundleLiveData.postValue(
            photoViewModel.currentBundle.value?.copyWithLQStateUpdate {
                copy(photos = photos, photoShapes = photoShapes)
            }
        )
    }
}
