package com.gardarel.rentals.tab

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import databinding.RentalsTabBinding
import dagger.android.support.AndroidSupportInjection
import rentals.tab.handlers.RentalsOpenDetailsHandler
import rentals.tab.handlers.RentalsRefreshListener
import rentals.tab.handlers.RentalsReservationClickHandler
import rentals.tab.handlers.RentalsStateObserver
import io.MyRentalsScreen
import javax.inject.Inject
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.remoteconfig.FeatureFlag.RentalDetailFlag
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.android.ui.home.MainActivity

/**
 * Shows a list of the user's reservations
 */
class RentalsTabFragment : Fragment(), RentalsTabClickDelegate {

    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var urlHelper: UrlBuilder
    @Inject lateinit var logger: Logger

    /**
     * Scoped to the activity, so other fragments of that activity share this state and it outlives
     * this fragment's view. The factory is read on first access, after injection in onCreate.
     */
    internal val viewModel by activityViewModels<RentalsTabViewModel>(factoryProducer = { factory })

    lateinit var binding: RentalsTabBinding

    /** Controller used to render all the rows */
    internal lateinit var controller: RentalsTabController

    /**
     * Brings the main screen to its search tab, as a search from the search home does.
     */
    override fun onBrowseClicked() {
        (requireActivity() as? MainActivity)?.navView?.selectedItemId = HomeTabItem.SearchTab.instance.tabId
    }

    override fun onSignInClicked() {
        appCoordinator.openHostProfile(requireActivity(), null, null, true)
    }

    /**
     * Does nothing when the reservation list is null or has no matching id.
     */
    override fun onReservationClicked(reservationId: Int) {
        // Display reservation on the details page
        viewModel.reservations?.firstOrNull { it.id == reservationId }?.let { reservation ->
            if (viewModel.featureFlags.getIntConfig(RentalDetailFlag.INSTANCE) == 1) {
                // The flag picks which LiveData fires, and each one is observed by a different
                // handler.
                viewModel.openDetailsNew.value = reservation
            } else {
                viewModel.openDetails.value = reservation
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read, because its factory is injected.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Build the binding from the layout file
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RentalsTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Refreshes on every resume, including returns from other screens.
        viewModel.refresh(false)
    }

    /**
     * Configure RecyclerView, Swipe Refresh, Data Observers, Retry View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Log the screen view immediately
        logger.trackScreen(MyRentalsScreen.instance)

        // The fragment is the click delegate, so row clicks call back into it.
        controller = RentalsTabController(this)

        // Set the RecyclerView controller
        binding.recyclerView.setController(controller)

        // Set the SwipeToRefresh listener
        binding.swipeRefreshLayout.setOnRefreshListener(RentalsRefreshListener(this))

        // Observe state changes
        viewModel.rows.observe(viewLifecycleOwner, Observer(RentalsStateObserver(this)))

        // Observe requests to open a reservation's details
        viewModel.openDetails.observe(viewLifecycleOwner, Observer(RentalsReservationClickHandler(this)))
        viewModel.openDetailsNew.observe(viewLifecycleOwner, Observer(RentalsOpenDetailsHandler(this)))

        // Retry reloads the page data
        binding.retryView.setOnRetryListener { viewModel.refresh(false) }
    }
}
