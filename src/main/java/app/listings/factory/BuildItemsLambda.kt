/*
 * Rebuilds the list of profile photo rows from the view model's user, upload state and screen
 * state, then publishes it to the view model's photos value. Rows are added in display order: the
 * title, an upload-failure row if the upload failed, the upload row, then a button row unless the
 * screen state turns it off.
 */
package app.listings.factory

import app.review.ErrorResource
import app.review.Loading
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel
import com.gardarel.listings.questionnaire.profilephoto.NextClickAction
import com.gardarel.listings.questionnaire.profilephoto.PhotoUploadAction
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow.CenterButtonRow
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow.LQPageTitleRow
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow.ProfilePhotoUploadRow
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow.UploadFailureRow

class BuildItemsLambda(val viewModel: LQPPhotoViewModel) {
    fun invoke() {
        val mutableUser = viewModel.user
        // With no user yet, nothing is built and photos keeps its previous list.
        val user = mutableUser.value ?: return
        val photos = viewModel.photos
        val modelList = ArrayList<ProfilePhotoRow>()

        modelList.add(LQPageTitleRow())
        val mutableUploadState = viewModel.mutableUpload
        // A failed upload puts a failure row right after the title, and its action gets the failed
        // upload's data and the view model.
        if (mutableUploadState.value is ErrorResource<*>) {
            val errorModel: ProfilePhotoRow = UploadFailureRow(
                PhotoUploadAction(
                    mutableUploadState.value?.data,
                    viewModel
                )
            )
            modelList.add(errorModel)
        }
        val displayUrl = user.profilePhoto?.displayUrl
        // An existing photo URL switches the label to the new-photo wording; for example, a user
        // with no profile photo gets upload_a_photo.
        val modelName = if (displayUrl != null)
            R.string.upload_a_new_photo
        else
            R.string.upload_a_photo
        val photoUploadRow = ProfilePhotoUploadRow(
            modelName,
            user.initials,
            displayUrl,
            mutableUploadState.value is Loading<*>,
            mutableUploadState.value?.data?.pickedBitmap
        )
        modelList.add(photoUploadRow)

        val screenState = viewModel.screenState.value
        // The button row is left out just when elevateHostStandards is true, so a null screen
        // state still shows it.
        if (screenState?.elevateHostStandards != true) {
            val buttonRow = CenterButtonRow(
                if (displayUrl != null) R.string.keep_this_photo else R.string.skip_for_now,
                NextClickAction(viewModel)
            )
            modelList.add(buttonRow)
        }
        photos.value = modelList
    }
}
