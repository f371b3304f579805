package profile

import app.review.Success
import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Save text
 *
 * Saves the text and publishes it once the save succeeds.
 */
class SaveTextCoroutine(
    val viewModel: ProfileTabViewModel,
    val text: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profileRepository = viewModel.profileRepository
        val result = profileRepository.saveText(text)
        // savedText changes only on Success. Any other result leaves the previous value in place.
        if (result is Success) {
            viewModel.savedText.l(text)
        }
    }
}
