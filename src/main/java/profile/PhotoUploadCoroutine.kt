package profile

import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import app.review.Success
import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Handle photo upload response
 *
 * Uploads the profile photo and updates the saving state.
 */
class PhotoUploadCoroutine(
    val viewModel: ProfileTabViewModel,
    val photoFile: File,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Saving stays true until an upload succeeds or the second attempt returns an
     * ErrorResource.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaving.l(true)
        if (viewModel.userRepository.uploadProfilePicture(photoFile) is Success) {
            // The refresh runs in its own coroutine in viewModelScope, so the saving flag clears
            // without waiting for it.
            viewModel.viewModelScope.launch(block = SetFlagFalseCoroutine(viewModel))
            viewModel.isSaving.l(false)
            return
        }

        // A failed upload is sent once more; a success or error result clears the saving state.
        val userRepository = viewModel.userRepository
        val retryResult = userRepository.uploadProfilePicture(photoFile)
        if (retryResult is Success) {
            viewModel.viewModelScope.launch(block = SetFlagFalseCoroutine(viewModel))
        }
        if (retryResult is Success || retryResult is ErrorResource) {
            viewModel.isSaving.l(false)
        }
    }
}
