/*
 * Signals a continue click by setting the view model's continueClickEvent to true.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel

class SetFlagLambda(
    private val photoUploadViewModel: PhotoUploadViewModel
) : Function0<Unit> {
    override fun invoke() {
        photoUploadViewModel.continueClickEvent.value = true
    }
}
