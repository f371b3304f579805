package app.photos

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel
import com.gardarel.repositories.network.listing.LQDataBundle

class PhotoListObserver (
    private val viewModel: PhotoUploadViewModel
) : Observer<LQDataBundle> {

    override fun onChanged(value: LQDataBundle) {
        viewModel.run {
            // Collect the current set of photo URLs from the state list
            val newIds = (value.lqState.photos ?: emptyList())
                .mapNotNull { it.fullPublicOriginalUncompressedUrl ?: it.mOriginalUncompressedUrl ?: it.uncompressedUrl }
                .toSet()

            // Only URLs new since the last change; dropped ones are just forgotten.
            val addedIds = newIds - selectedPhotoIds

            // Stored before launching so the next change diffs against this set.
            selectedPhotoIds = newIds

            // Preload each URL that was not in the previous set
            addedIds.forEach { id ->
                preloadPhoto(id)
            }
        }

    }
}
