/*
 * Resets the fragment view model's photo pick result to PhotoPickResult.Empty each time it is
 * called.
 */
package app.photos

import com.gardarel.listings.questionnaire.PhotoPickResult
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class ResetStateLambda (
    private val fragment: LQPhotoUploadFragment
): (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        fragment.viewModel.photoPickResult.value = PhotoPickResult.Empty
    }
}
