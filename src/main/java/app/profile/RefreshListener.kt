/*
 * Swipe-to-refresh handler that reloads the profile through the view model, passing true to
 * loadProfile.
 */
package app.profile

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardarel.profile.publicview.PublicProfileFragment

class RefreshListener(private val fragment: PublicProfileFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadProfile(true)
    }
}
