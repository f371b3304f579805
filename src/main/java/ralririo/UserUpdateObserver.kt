/*
 * Pushes bio, work and school from an edited user into the questionnaire view model's user as a
 * copy, so its other fields stay as they were.
 */
package ralririo

import com.gardarel.listings.questionnaire.bio.LQPBioFragment
import com.gardarel.models.User

class UserUpdateObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "user") User) -> Unit {
    override fun invoke(user: User) {
        val viewModel = fragment.questionnaireViewModel
        val user2 = viewModel.user.value
        // The write happens only when at least one of the three fields differs, so repeating
        // identical values sets nothing.
        if (user2?.bio != user.bio || user2?.work != user.work || user2?.school != user.school
        ) viewModel.userLiveData.value =
                viewModel.user.value?.copy(
                        bio = user.bio,
                        work = user.work,
                        school = user.school
                )
    }
}
