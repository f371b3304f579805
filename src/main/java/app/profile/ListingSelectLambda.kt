/*
 * Callable that posts a navigation event on the profile view model: a host is sent to the
 * listing's detail page, and anyone else gets a dismiss event.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import com.gardarel.models.Listing
import com.gardarel.profile.publicview.PublicProfileViewModel

class ListingSelectLambda(private val viewModel: PublicProfileViewModel, private val listing: Listing) : () -> Unit {
    override fun invoke() {
        (viewModel.navigationEvents as MutableLiveData<PublicProfileViewModel.UiEvent>).value = when {
            viewModel.isHost -> PublicProfileViewModel.UiEvent.LaunchListingDetailPage(listing)
            else -> PublicProfileViewModel.UiEvent.Dismiss
        }
    }
}
