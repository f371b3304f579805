/*
 * Supplies the review prompt view model. It ignores the requested class and always delegates to
 * the activity's host reviews factory in GuestMode.
 */
package app.reviewprompt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rental.ui.HostReviewsPageViewModel
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptViewModelFactory(
    private val activity: AllAvailableReviewPromptActivity,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // aClass is never consulted and the cast is unchecked, so callers must request a type
        // compatible with HostReviewsPageViewModel.
        return activity.hostReviewsPageViewModelFactory.create(
            HostReviewsPageViewModel.ReviewPromptsViewModel.GuestMode
        ) as T
    }
}
