/*
 * Stores an incoming user in the bio view model, but only when no user is held yet or when the new
 * user differs in the fields checked below.
 */
package ralririo

import com.gardarel.listings.questionnaire.bio.LQPBioFragment
import com.gardarel.models.User

class UserChangeObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "user") User) -> Unit {
    override fun invoke(user: User) {
        val viewModel = fragment.bioViewModel
        if (viewModel.user.value != null) {
            // Only the bio, the name formatted with true, and the initials are compared. An update
            // that differs only in work or school leaves the held user in place.
            if (viewModel.user.value?.bio != user.bio || viewModel.user.value?.formatName(
                            true
                    ) != user.formatName(
                            true
                    ) || viewModel.user.value?.initials != user.initials) {
                viewModel.mutableUser.value = user
            }
        } else {
            viewModel.mutableUser.value = user
        }
    }
}
