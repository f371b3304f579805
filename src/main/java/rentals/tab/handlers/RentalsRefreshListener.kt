/*
 * Starts a view-model refresh, passing true, when the rentals list is swiped to refresh.
 */
package rentals.tab.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardarel.rentals.tab.RentalsTabFragment

class RentalsRefreshListener(
    private val fragment: RentalsTabFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.refresh(true)
    }

}
