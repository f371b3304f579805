/*
 * Each call runs the fragment view model's save-and-exit handler.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class RetryLambda (
    private val fragment: LQPhotoUploadFragment
): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.viewModel.onSaveAndExitClicked()
    }
}
