/*
 * Writes each received user into the host view model's user value, replacing the previous one.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import com.gardarel.models.User

class UserUpdateLambda(
    private val fragment: LQPhotoUploadFragment
): (User) -> Unit {
    override fun invoke(user: User) {
        fragment.hostViewModel.user.value = user
    }
}
