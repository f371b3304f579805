/*
 * Swipe-to-refresh handler that launches the presenter's local refresh in its view model scope.
 * The coroutine is therefore cancelled when that scope is cleared, and onRefresh returns before
 * the refresh finishes.
 */
package profile

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardarel.profile.tab.ProfileTabFragment
import kotlinx.coroutines.launch

class ProfileRefreshListener(private val fragment: ProfileTabFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val presenter = fragment.tabPresenter
        presenter.viewModelScope.launch { presenter.refreshLocally() }
    }
}
