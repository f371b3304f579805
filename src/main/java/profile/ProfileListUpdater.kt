/*
 * List callback that stops the swipe-refresh spinner and gives the presenter's current rows to the
 * Epoxy controller. The list it receives is never read.
 */
package profile

import com.gardarel.profile.tab.ProfileTabFragment

class ProfileListUpdater(private val fragment: ProfileTabFragment) : (List<*>) -> Unit {
    override operator fun invoke(it: List<*>) {
        with(fragment) {
            binding.swipeRefreshLayout.isRefreshing = false
            controller.setData(tabPresenter.rows.value)
        }
    }
}
