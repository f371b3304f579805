/*
 * Applies each rentals Resource state to the fragment's views. It stops the swipe spinner and
 * shows the loading view only for Loading without data. It shows the retry view and an error
 * dialog for ErrorResource, and it passes any row data to the controller.
 */
package rentals.tab.handlers

import android.view.View
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.rentals.tab.RentalsTabFragment
import com.gardarel.rentals.tab.TabRow

class RentalsStateObserver(
    private val fragment: RentalsTabFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(state: Resource<*>) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.binding.loadingView.visibility = if (state is Loading && state.data == null) View.VISIBLE else View.GONE
        fragment.binding.retryView.visibility = if (state is ErrorResource) View.VISIBLE else View.GONE
        (state.data as List<TabRow>?)?.let {
            fragment.controller.setData(it)
        }
        if (state is ErrorResource) {
            showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, state.message)
        }
    }
}
