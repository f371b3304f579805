/*
 * Turns a photo tap into a request to open the photo highlight tool. It builds the launch
 * parameters from the current bundle's questionnaire state and posts them on the view model's
 * errorEvent.
 */
package app.photos

import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.photoupload.PhotoHighlightTool
import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel
import com.gardarel.models.Photo

class PhotoClickedLambda(
    private val photoUploadViewModel: PhotoUploadViewModel
) : Function1<Photo, Unit> {
    override fun invoke(clickedPhoto: Photo) {
        val viewModel = photoUploadViewModel
        val bundle = viewModel.currentBundle.value
        // If either the bundle or its questionnaire state is missing, the tap is ignored and
        // nothing is posted.
        if (bundle != null) {
            val lqState = bundle.lqState
            if (lqState != null) {
                val step = viewModel.launchMode
                // listingId falls back to 0 when the state has no id. shape is null when there is
                // no shapes map or no entry for this photoId. Edit mode follows whether the launch
                // step is a final screen, and saveAsCopy is true only for the TertiaryStep
                // instance.
                val params = PhotoHighlightTool.LaunchPhotoHighlightTool(
                    listingId = lqState.id?.toInt() ?: 0,
                    photo = clickedPhoto,
                    shape = lqState.photoShapes?.get(clickedPhoto.photoId),
                    isEditMode = step.isFinalScreen(),
                    saveAsCopy = step == QuestionnaireStep.TertiaryStep.instance
                )
                viewModel.errorEvent.value = params
            }
        }
    }
}
