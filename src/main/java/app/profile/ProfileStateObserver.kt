/*
 * Observer for the profile row list: every emission stops the swipe-refresh spinner, and the
 * loading and retry views follow the Loading and ErrorResource states.
 */
package app.profile

import androidx.core.view.isVisible
import com.gardarel.profile.publicview.PublicProfileFragment
import com.gardarel.profile.publicview.PublicProfileRow
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.links.showErrorDialog

class ProfileStateObserver(private val fragment: PublicProfileFragment) : (Resource<List<PublicProfileRow>>) -> Unit {

    override fun invoke(resource: Resource<List<PublicProfileRow>>) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.binding.loadingView.isVisible = resource is Loading
        fragment.binding.retryView.isVisible = resource is ErrorResource

        // On success the rows go to the controller only if it exists; on error a dialog is shown
        // even when the message is blank.
        when (resource) {
            is Success -> fragment.controller?.setData(resource.data)
            is ErrorResource -> showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, resource.message)
            else -> Unit
        }
    }
}
