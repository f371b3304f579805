/*
 * Builds a PhotoUploadViewModel from the fragment's flow state, repository, resources, current
 * pick result, router, screen and upload helper.
 */
package app.photos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel

class PhotoViewModelFactory(
    private val fragment: LQPhotoUploadFragment,
    private val screen: LQScreen
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with (fragment) {
            val state = viewModel.currentFlow
            val repo = listingRepository
            val resources = resources
            // Only the pick result's value at creation time is passed in; later changes are not
            // forwarded.
            val imgResult = viewModel.photoPickResult.value
            // The screen is qualified with the factory name so the factory's own field is used,
            // not a fragment member of the same name.
            return PhotoUploadViewModel(
                state, repo, resources, imgResult,
                router, this@PhotoViewModelFactory.screen, uploadHelper
            ) as T
        }
    }
}
