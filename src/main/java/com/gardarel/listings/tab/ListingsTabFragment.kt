/*
 * Shows the user's listings tab by binding a layout whose recycler view is driven by a
 * ListingTabController and rendering the presenter's items LiveData: loading and retry views
 * follow the resource type, Success lists go to the controller and errors raise an alert.
 * Injection in onCreate must come before the viewModels delegate reads the factory. The fragment
 * is the controller's click delegate, turning row, draft, footer and empty-state taps into
 * coordinator navigation or presenter calls, while the presenter's one-shot LiveEvents drive the
 * draft and reservation-detail screens.
 */
package com.gardarel.listings.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.FragmentListingsTabBinding
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity
import com.gardarel.listings.edit.EditListingActivity
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenMyListingsTab
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.reservation.ReservationListing
import com.gardarel.utils.setThemedAppbarIcon
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Item id used both when adding the deactivated-listings action and when matching it in
 * onOptionsItemSelected, so it only has to differ from other ids in the same menu.
 */
const val DEACTIVATED_LISTINGS_MENU_ID = 123

class ListingsTabFragment : Fragment(), ListingTabClickDelegate {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var store: Store

    /**
     * The viewModels delegate is lazy, so the injected factory is first read in onViewCreated,
     * after onCreate has run the injection.
     */
    private val tabPresenter: ListingsTabPresenter by viewModels { factory }
    /**
     * Lazy because resources needs an attached fragment; the fragment itself, which implements
     * ListingTabClickDelegate, is handed over with it.
     */
    private val controller: ListingTabController by lazy {
        ListingTabController(
            resources,
            this
        )
    }
    lateinit var binding: FragmentListingsTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before tabPresenter, logger or appCoordinator are touched, since reading an
        // uninitialised lateinit field throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_listings_tab, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(
            Menu.NONE, DEACTIVATED_LISTINGS_MENU_ID,
            Menu.NONE, R.string.deactivated_listings
        ).apply {
            setThemedAppbarIcon(requireContext(), R.drawable.ic_inbox_bold)
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Only the deactivated-listings item is handled and reported as consumed with true; every
        // other id returns false.
        return when (item.itemId) {
            DEACTIVATED_LISTINGS_MENU_ID -> {
                onDeactivatedListingsListClicked()
                return true
            }
            else -> false
        }
    }

    private fun onDeactivatedListingsListClicked() {
        startActivity(Intent(requireContext(), DeactivatedListActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(screen = ScreenMyListingsTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeLiveData()
        setupClickListeners()
        setupSwipeRefreshLayout()
        // Without this call onCreateOptionsMenu is not invoked and the deactivated-listings action
        // does not appear.
        setHasOptionsMenu(true)
    }

    private fun setupRecyclerView() {
        binding.epoxyRecyclerView.setController(controller)
    }

    private fun setupSwipeRefreshLayout() {
        // A pull requests a forced reload and clears the spinner at once; no other progress
        // appears while old data is present, because the loading view only shows for Loading
        // without data.
        binding.swipeRefreshLayout.setOnRefreshListener {
            tabPresenter.onSwipeRefreshRequested()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The host activity must implement FabActivity or the cast throws; its FAB starts the same
     * new-listing flow as the empty-state button, and retry reloads without forcing.
     */
    private fun setupClickListeners() {
        (activity as FabActivity).setOnClickListener {
            onCreateNewListingClicked()
        }
        binding.retryView.setOnRetryListener {
            tabPresenter.loadData()
        }
    }

    private fun onCreateNewListingClicked() {
        appCoordinator.createNewListing(requireActivity())
    }

    private fun observeLiveData() {
        tabPresenter.items.observe(viewLifecycleOwner) { data ->
            if (data is Success) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // For example, a Loading that still carries the previous list keeps it on screen with
            // the loading view hidden; only a first load with no data shows it.
            binding.loadingView.isVisible = data is Loading && data.data == null
            binding.retryView.isVisible = data is ErrorResource
            // Success replaces the controller's data, ErrorResource shows an alert with its
            // message next to the retry view, and Loading changes nothing beyond the visibility
            // set above.
            when (data) {
                is Success -> controller.setData(data.data)
                is ErrorResource -> showErrorAlert(
                    requireActivity(),
                    appCoordinator,
                    data.message
                )
                is Loading -> Unit
            }
        }
        tabPresenter.showFab.observe(viewLifecycleOwner) { show ->
            (activity as FabActivity).setFabVisible(show ?: false)
        }
        tabPresenter.launchReservationDetailScreen.observe(viewLifecycleOwner) {
            appCoordinator.navigateToReservationDetail(
                requireContext(),
                it.reservation!!
            )
        }
        // The event carries the listing id as an Int, widened to the Long draftId the coordinator
        // takes.
        tabPresenter.launchNewListingCreationFlowForDraft.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            appCoordinator.launchCreateListingFlowForDraft(requireActivity(), draftId = it.toLong())
        }
    }

    override fun onListingClicked(reservationListing: ReservationListing) {
        startActivity(EditListingActivity.intent(requireContext(), reservationListing.listing))
    }

    /**
     * Null ids are ignored; the source component is set to draft before launching, as the
     * presenter's footer path does.
     */
    override fun onDraftClicked(id: Long?) {
        if (id == null) {
            return
        }
        logger.setSourceComponent("draft")
        appCoordinator.launchCreateListingFlowForDraft(requireActivity(), draftId = id)
    }

    override fun onDeleteDraftClicked(id: Long?) {
        if (id == null) {
            return
        }
        showDeleteDraftConfirmationDialog(id)
    }

    /**
     * Only the positive button deletes; the presenter then reloads with forceUpdate if the
     * response is successful.
     */
    private fun showDeleteDraftConfirmationDialog(draftId: Long) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialog_rounded
        )
            .setTitle(getString(R.string.delete_draft))
            .setMessage(getString(R.string.delete_draft_dialog_text))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                tabPresenter.onDeleteDraftConfirmClicked(draftId = draftId)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    /**
     * The presenter decides from the listing whether this opens the draft flow or the reservation
     * detail.
     */
    override fun onFooterClicked(reservationListing: ReservationListing) {
        tabPresenter.onFooterClicked(reservationListing)
    }

    override fun onEmptyStateActionButtonClicked() {
        onCreateNewListingClicked()
    }
}
