/*
 * Shows a listing's review screen: rows from the presenter fill a list through a controller's
 * adapter, with swipe-to-refresh, a share action in the app bar, and dialogs or navigation driven
 * by presenter events. Dependencies are injected in onCreate, before onResume and onCreateView
 * read them. onCreateView builds the binding and the controller before it registers observers,
 * because the observers write into both. The presenter is scoped to the host activity, so its
 * state outlives this view and is shared with other fragments of that activity. User input goes to
 * presenter methods, and presenter LiveData drives the list, banners, sharing and screen changes
 * here.
 */
package com.gardarel.listings.edit.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.FragmentListingReviewBinding
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenELReview
import com.gardarel.models.Listing
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Store
import com.gardarel.utils.setThemedAppbarIcon
import com.gardarel.utils.ui.showSuccessAlerter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ListingReviewFragment : Fragment() {

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var store: Store


    /**
     * Id for the share item added in onCreateOptionsMenu; onOptionsItemSelected matches on it, so
     * both must use this same value.
     */
    private val shareMenuId = 1
    private var shareItem: MenuItem? = null

    private lateinit var controller: ListingReviewController
    private var listing: Listing? = null

    lateinit var binding: FragmentListingReviewBinding
    /**
     * Obtained through activityViewModels, so it lives in the host activity's ViewModel store
     * rather than this fragment's.
     */
    internal val presenter by activityViewModels<ListingReviewPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read; the logger in onResume and appCoordinator in
        // the observers depend on it.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenELReview)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListingReviewBinding.inflate(inflater)
        // The host activity must have been started with a Listing parcelable under the key
        // "listing"; otherwise the non-null assertion throws.
        listing = requireActivity().intent?.extras?.getParcelable<Listing>("listing")!!

        // The controller has to be set up before setupObservations, because the row observer calls
        // controller.setData.
        setupEpoxyController()
        setupSwipeRefreshLayout()
        setupObservations()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opts in to the options menu so that onCreateOptionsMenu gets called and adds the share
        // item.
        setHasOptionsMenu(true)
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefreshRequested()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is added in code rather than from a menu resource, and the reference is kept in
        // shareItem.
        shareItem = menu.add(Menu.NONE, shareMenuId, Menu.NONE, R.string.share)
        shareItem?.let {
            it.setThemedAppbarIcon(requireContext(), R.drawable.ic_share_android)
        }
        shareItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is ignored: only the share id is consumed, and any other id returns
        // false so other handlers can take it.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            shareMenuId -> {
                presenter.onShareOptionSelected()
                return true
            }
            else -> return false
        }
    }

    private fun setupObservations() {
        presenter.listingItemRows.observe(viewLifecycleOwner) { resource ->
            val rows = resource.data
            // The spinner covers only a first load: Loading with cached rows keeps the list and
            // hides the spinner, while Loading with null rows shows it.
            binding.loadingView.isVisible = resource is Loading && rows == null
            // Any finished state, success or error, stops the swipe indicator, while Loading
            // leaves it as it is.
            if (resource !is Loading) binding.swipeRefreshLayout.isRefreshing = false

            // Rows are pushed even alongside Loading or NetworkError, so earlier data stays on
            // screen during a refresh or after a failure.
            if (rows != null) controller.setData(resource.data)

            // The retry action in the alert uses the same presenter refresh path as a swipe.
            if (resource is NetworkError) {
                requireActivity().showErrorAlert(
                    appCoordinator = appCoordinator,
                    message = resource.message,
                    retry = {
                        presenter.onRefreshRequested()
                    }
                )
            }
        }

        presenter.showSuccessBanner.observe(viewLifecycleOwner) {
            requireActivity().showSuccessAlerter(it)
        }

        presenter.shareListing.observe(viewLifecycleOwner) {
            appCoordinator.shareLink(requireContext(), null, it)
        }

        // One-off actions from the presenter: two cases launch another screen and two show a
        // dialog.
        presenter.event.observe(viewLifecycleOwner) {
            when (it) {
                is Event.GoToPreviewListingDetailScreen -> {
                    appCoordinator.navigateToListingDetailActivity(requireContext(), it.listingId)
                }
                is Event.LaunchEditListing -> {
                    ListingQuestionnaireActivity.launchToEditListing(
                        requireContext(),
                        it.listingId,
                        it.screen,
                        it.listing,
                        it.listingMetaData
                    )
                }
                Event.PromptCanNotEditDialog -> {
                    showCanNotEditDialog()
                }

                Event.PromptDeactivationConfirmation -> {
                    showDeactivateConfirmationDialog()
                }
            }
        }
    }

    private fun setupEpoxyController() {
        controller = ListingReviewController()
        // The list shows whatever the controller's adapter holds, so later setData calls on the
        // controller update it.
        binding.list.adapter = controller.adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Only the positive button leads on, to the deactivation destination; the negative button
     * cancels and leaves this screen as it is.
     */
    private fun showDeactivateConfirmationDialog() {
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.MaterialAlertDialog_rounded
        )
            .setTitle(getString(R.string.deactivate_listing))
            .setMessage(getString(R.string.deactivate_listing_dialog_text))
            .setPositiveButton(getString(R.string.deactivate)) { _, _ ->
                onDeactivateConfirmationClicked()
            }
            .setNegativeButton(getString(R.string.nevermind)) { dialog, _ ->
                dialog.cancel()
            }
        dialog.show()
    }

    private fun showCanNotEditDialog() {
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.MaterialAlertDialog_rounded
        )
            .setMessage(getString(R.string.cannot_edit_listing_dialog_text))
            .setPositiveButton(getString(R.string.okay)) { dialog, _ ->
                dialog.dismiss()
            }
        dialog.show()
    }

    private fun onDeactivateConfirmationClicked() {
        // Navigates by destination id directly, not through the action defined in
        // ListingReviewFragmentDirections.
        findNavController().navigate(R.id.deactivateListingFragment)
    }
}
