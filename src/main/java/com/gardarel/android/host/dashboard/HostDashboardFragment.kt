/*
 * Shows the host dashboard as a list fed by a presenter, and turns the presenter's one-off events
 * into navigation calls. Injection runs in onCreate before anything reads presenter, because the
 * lazy viewModels delegate calls the injected factory. onViewCreated runs its setup in order: the
 * controller is created before observeData starts, since the items observer calls
 * controller.setData. Pull-to-refresh and the retry view both call the same presenter retry
 * method. Each resume logs a screen view and then notifies the presenter.
 */
package com.gardarel.android.host.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.android.databinding.FragmentHostDashboardBinding
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenHostDashboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HostDashboardFragment : Fragment() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var tabCoordinator: TabCoordinator
    @Inject lateinit var appCoordinator: AppCoordination
    @Inject lateinit var logger: NeighborLogger

    val presenter by viewModels<HostDashboardPresenter> { factory }
    lateinit var binding: FragmentHostDashboardBinding
    private lateinit var controller: HostDashboardController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, so factory is set before presenter is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and ignores container. The binding is kept in a
        // field so later callbacks can reach the views.
        binding =
            FragmentHostDashboardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenHostDashboard)
        presenter.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachRecyclerView()
        setupSwipeRefreshLayout()
        setupClickListener()
        observeData()
    }

    private fun observeData() {
        // Both overlay views are hidden first, so each state starts clean and only the branch
        // taken shows one again.
        presenter.items.observe(viewLifecycleOwner, {
            binding.loadingView.visibility = GONE
            binding.retryView.visibility = GONE
            when (it) {
                is Success -> {
                    controller.setData(it.data)
                    // Success stops the refresh spinner, so a pull-to-refresh ends once new data
                    // arrives.
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                is Loading -> {
                    // The full loading view appears only when there is no data yet. A Loading that
                    // carries data keeps the current list in view.
                    if (it.data == null) {
                        binding.loadingView.visibility = VISIBLE
                    }
                }

                is ErrorResource -> {
                    // An error does not clear the controller's last data. It shows the retry view
                    // with the error message.
                    binding.retryView.visibility = VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.retryView.setMessage(it.message)
                }
            }
        })

        // Each observer below maps one presenter event to a coordinator call, tied to the view
        // lifecycle so it stops when the view is destroyed.
        presenter.launchPayoutHistory.observe(viewLifecycleOwner, {
            appCoordinator.openPayoutHistory(requireActivity())
        })

        presenter.openCustomChromeTab.observe(viewLifecycleOwner, {
            appCoordinator.openCustomChromeTab(requireContext(), it)
        })

        presenter.launchTextShareIntent.observe(viewLifecycleOwner, {
            appCoordinator.shareLink(requireContext(), null, it)
        })

        presenter.launchChatDialogScreen.observe(viewLifecycleOwner, {
            // Takes the conversation id and correspondent from the event and passes null as the
            // last argument.
            appCoordinator.navigateToChatActivity(
                requireContext(),
                it.conversation.id,
                it.correspondentUser,
                null
            )
        })

        presenter.goToMessagesTab.observe(viewLifecycleOwner, {
            tabCoordinator.viewInbox()
        })

        presenter.goToListingsTab.observe(viewLifecycleOwner, {
            tabCoordinator.viewListings()
        })

        presenter.launchLCF.observe(viewLifecycleOwner, {
            appCoordinator.createNewListing(requireActivity())
        })

        presenter.launchReservationScreen.observe(viewLifecycleOwner, {
            appCoordinator.navigateToReservationDetail(requireContext(), it)

        })
    }

    private fun attachRecyclerView() {
        // A new controller is made for each created view, and its adapter is bound to the list
        // here.
        controller = HostDashboardController()
        binding.epoxyList.layoutManager = LinearLayoutManager(requireContext())
        binding.epoxyList.adapter = controller.adapter
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pulling to refresh uses the retry path. The spinner is cleared later by the Success
            // or ErrorResource branch in observeData.
            presenter.onRetryClicked()
        }
    }

    private fun setupClickListener() {
        binding.retryView.setOnRetryListener {
            presenter.onRetryClicked()
        }
    }

}
