/*
 * Supplies the update activity's browser view model, built from its resources, its eventTracker as
 * the session, and the given URL.
 */
package app.melsalix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity

@Suppress("NOTHING_TO_INLINE")
class ReviewViewModelFactory(private val activity: MelsaLixUpdateActivity, private val url: String) : ViewModelProvider.Factory {
    /**
     * The requested class is not checked; the result is always an ExternalBrowserViewModel.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        with(activity) {
            @Suppress("UNCHECKED_CAST")
            return ExternalBrowserViewModel(resources, eventTracker, url) as T
        }
    }
}
