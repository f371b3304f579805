/*
 * Shows the reservations shared with another user as a list under a toolbar with a back arrow. The
 * reservations, listing details and title come from the chat dialog view model shared with the
 * activity. Each reservation becomes a list item carrying a label and a formatted price, and that
 * list is handed to a ReservationsListController that feeds the RecyclerView. Injected fields are
 * set in onCreate, before the view is built, and the screen is logged on each resume.
 */
package com.gardarel.chat.reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import io.ReservationsWithOtherUserScreen
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.js.R
import app.navigation4.Navigator
import cl.ToolbarListBinding
import environment.AppEnvironment
import app.chat.callbacks.ReservationsListItem
import app.links.listingLabel
import app.analytics.Logger
import app.review.UserPreferences
import com.gardarel.utils.tintAppbarIconColor
import javax.inject.Inject

class ReservationsListFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its loaded data.
     */
    private val viewModel: ChatDialogViewModel by activityViewModels()

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var environment: AppEnvironment

    @Inject
    lateinit var logger: Logger

    private lateinit var binding: ToolbarListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which passes the injected fields to the controller;
        // reading an uninitialized lateinit field would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reservations_list, container, false)
        setHasOptionsMenu(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.toolbar.navigationIcon?.tintAppbarIconColor(requireActivity())
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Tied to the view lifecycle, so updates stop when this view is destroyed and never reach
        // a stale binding.
        viewModel.toolbarTitle.observe(viewLifecycleOwner, Observer {
            binding.toolbar.title = it
        })

        val controller = ReservationsListController(store, appCoordinator, environment)
        binding.recyclerView.adapter = controller.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list is read once when the view is built, so later changes to the view model's lists
        // are not passed to the controller.
        controller.setData(viewModel.reservationsWithListings.map {
            val reservation = it.reservation
            val listing = it.listing
            val title = listing.listingLabel(viewModel.listingDetails[listing.id])
            // A null price result becomes an empty string, so the item never holds a null price.
            val priceString =
                reservation.computePriceInfo()?.format(2) ?: ""

            ReservationsListItem(
                title = title,
                coverImageUrl = listing.imageUrl,
                priceText = priceString,
                reservation = reservation,
            )
        })
        return binding.root
    }

    /**
     * Every menu item, not just the home button, navigates up and reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ReservationsWithOtherUserScreen.instance)
    }
}
