package profile

import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Set flag true
 *
 * Refreshes the user through the repository, passing true.
 */
class SetFlagTrueCoroutine(
    val viewModel: ProfileTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userRepository = viewModel.userRepository
        // This differs from SetFlagFalseCoroutine only in passing true to refreshUser. The scope
        // argument is unused.
        userRepository.refreshUser(true)
    }
}
