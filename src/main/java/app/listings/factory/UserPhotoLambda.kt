/*
 * When the received user's photo URL differs from the questionnaire's current user, replaces that
 * user with a copy that carries the new profile photo and keeps all its other fields.
 */
package app.listings.factory

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment
import com.gardarel.models.User

class UserPhotoLambda(val fragment: LQPPhotoFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        val viewModel = fragment.questionnaireViewModel
        if (viewModel.user.value?.profilePhoto?.displayUrl != user.profilePhoto?.displayUrl) {
            viewModel.userLiveData.value = viewModel.user.value?.copy(
                profilePhoto = user.profilePhoto
            )
        }
    }
}
