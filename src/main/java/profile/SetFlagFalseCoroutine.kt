package profile

import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Set flag false
 *
 * Refreshes the user through the repository, passing false.
 */
class SetFlagFalseCoroutine(
    val viewModel: ProfileTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userRepository = viewModel.userRepository
        // PhotoUploadCoroutine launches this after a successful upload. The scope argument is
        // unused.
        userRepository.refreshUser(false)
    }
}
