/*
 * Shows the earnings tab as a list backed by a presenter's earnings resource. onCreate injects the
 * dependencies and onCreateView inflates the data-bound layout. onViewCreated then builds the list
 * controller, wires pull-to-refresh to the presenter and observes the resource, which updates the
 * list, the loading view, the refresh indicator and error alerts. Clicks in the list reach this
 * fragment through the EarningsTabClickDelegate methods, which hand off to AppCoordination or
 * start EarningsActivity intents.
 */
package com.gardarel.earnings.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.review.ErrorResource
import app.review.Loading
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.EarningsActivity
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.FragmentEarningsTabBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenEarningsTab
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Store
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EarningsTabFragment : Fragment(), EarningsTabClickDelegate {
    @Inject
    lateinit var appCoordination: AppCoordination

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var store: Store

    private lateinit var binding: FragmentEarningsTabBinding
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The presenter is created lazily through the injected factory, so its first access must come
     * after injection in onCreate; here it is first touched in onViewCreated.
     */
    private val presenter by viewModels<EarningsTabPresenter> { factory }
    /**
     * Set by setupRecyclerView, which must run before setupLiveData because the observer calls
     * setData on it.
     */
    private lateinit var earningsTabController: EarningsTabController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills every @Inject field, including the factory the lazy presenter depends on.
        AndroidSupportInjection.inject(this)
        activity?.setTitle(getString(R.string.title_earnings))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab from another screen logs another view.
        logger.logScreenView(ScreenEarningsTab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_earnings_tab,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is built before observing, since LiveData can deliver a stored value as
        // soon as the observer is attached.
        setupRecyclerView()
        setupSwipeRefreshLayout()
        setupLiveData()
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipeRefreshRequested()
        }
    }

    private fun setupRecyclerView() {
        // A new controller is built for each view, using the locale the store holds at that
        // moment.
        earningsTabController = EarningsTabController(this, store.locale)
        binding.earningsEpoxyList.adapter = earningsTabController.adapter
    }

    private fun setupLiveData() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so it never
        // touches a stale binding.
        presenter.earningsItems.observe(viewLifecycleOwner) { resourceModel ->
            val earningsItems = resourceModel.data
            // The list stays visible whenever data exists, whatever the state: a Loading value
            // that still carries earlier items keeps the list shown and the spinner hidden.
            binding.earningsEpoxyList.visibility = if (earningsItems != null) View.VISIBLE else View.GONE
            binding.loadingView.visibility =
                if (resourceModel is Loading && earningsItems == null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (earningsItems != null) {
                earningsTabController.setData(earningsItems)
            }
            // Any success or error value stops the pull-to-refresh indicator.
            if (resourceModel !is Loading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // This runs for every delivered ErrorResource value, including one redelivered to a new
            // view's observer.
            if (resourceModel is ErrorResource) {
                showErrorAlert(requireActivity(), appCoordination, resourceModel.message)
            }
        }
    }

    override fun shareClick(shareMessage: String) {
        appCoordination.shareLink(requireContext(), null, shareMessage)
    }

    override fun createListingClick() {
        appCoordination.createNewListing(requireActivity())
    }

    override fun referClick() {
        appCoordination.navigateToReferralScreen(requireActivity(), false)
    }

    override fun seeMonthlyBreakdownClick() {
        startActivity(EarningsActivity.intentForMonthlyBreakdown(requireContext()))
    }

    override fun seeTotalBreakdownClick() {
        startActivity(EarningsActivity.intentForPayoutHistory(requireContext()))
    }

    override fun howPayoutsWorkClick() {
        appCoordination.openCustomChromeTab(requireContext(), neighborURLHelper.getHowPaymentWorkArticleHelpUrl())
    }

    override fun verifyAccount() {
        appCoordination.launchVerifyAccountFlow(requireActivity())
    }

    override fun connectBankAccountClick() {
        appCoordination.openPayoutHistory(requireActivity())
    }
}
