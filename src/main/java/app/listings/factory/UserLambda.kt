/*
 * Pushes the received user into the photo view model when none is set yet or the profile photo URL
 * differs, so an update with the same photo URL is dropped.
 */
package app.listings.factory

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment
import com.gardarel.models.User

class UserLambda(val fragment: LQPPhotoFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        val viewModel = fragment.photoViewModel
        if (viewModel.user.value == null ||
            viewModel.user.value?.profilePhoto?.displayUrl != user.profilePhoto?.displayUrl
        ) {
            viewModel.mutableUser.value = user
        }
    }
}
