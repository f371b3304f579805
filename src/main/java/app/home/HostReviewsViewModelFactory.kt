/*
 * A ViewModelProvider factory that ignores the requested class and always builds the review
 * prompts view model in host mode through the activity's view model factory.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rental.ui.ReviewPromptsViewModel
import com.gardarel.android.ui.home.MainActivity

class HostReviewsViewModelFactory(
    private val context: MainActivity
) : ViewModelProvider.Factory {



    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val factoryState = context.hostViewModelFactory
        return factoryState.create(ReviewPromptsViewModel.ScreenMode.HostMode) as T
    }

}
