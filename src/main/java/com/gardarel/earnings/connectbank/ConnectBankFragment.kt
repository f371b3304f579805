/*
 * Shows the bank-connection screen. It renders the presenter's item resource as a loading, retry,
 * error-alert or list state, and a connect click opens the Stripe intro page with that URL. When
 * the presenter signals goToNext, it reads the mode extra from the host activity's intent and
 * moves on to monthly breakdown or payout history. Swipe-to-refresh, retry and every resume are
 * forwarded to the presenter.
 */
package com.gardarel.earnings.connectbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.EXTRA_MODE
import com.gardarel.earnings.MODE_MONTHLY_BREAKDOWN
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.FragmentConnectBankBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenConnectBankAccount
import com.gardarel.neighborutils.showErrorAlert
import app.review.Loading
import app.review.ErrorResource
import app.review.Success
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A screen to connect bank account (via stripe) for payouts.
 */
class ConnectBankFragment : Fragment(), ConnectBankClickDelegate {
  // region fragment dependencies
  @Inject lateinit var appCoordinator: AppCoordination
  @Inject lateinit var factory: ViewModelProvider.Factory
  @Inject lateinit var userRepository: UserRepository
  @Inject lateinit var logger: NeighborLogger
  // endregion
  // region private properties
  private val presenter: ConnectBankPresenter by activityViewModels { factory }
  private lateinit var binding: FragmentConnectBankBinding
  private lateinit var controller: ConnectBankController
  // endregion
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentConnectBankBinding.inflate(layoutInflater)
    return binding.root
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().title = getString(R.string.payout_history)
    attachRecyclerView()
    setupSwipeRefreshLayout()
    observeLiveData()
    binding.retryView.setOnRetryListener {
      presenter.onRetryClicked()
    }
  }
  private fun observeLiveData() {
    // Every emission stops the refresh spinner, and the resource type decides whether the loading
    // and retry views show. Only a Success replaces the list data, so the previous list stays on
    // screen while loading or after an error.
    presenter.items.observe(viewLifecycleOwner, Observer { items ->
      binding.swipeRefreshLayout.isRefreshing = false
      binding.loadingView.isVisible = items is Loading
      binding.retryView.isVisible = items is ErrorResource
      if (items is Success) {
        controller.setData(items.data)
      }
      if (items is ErrorResource) {
        // LiveData replays its last value to a new view, so a stored ErrorResource shows this alert
        // again after the view is recreated.
        showErrorAlert(requireActivity(), 
            appCoordinator,
            items.message
        )
      }
    })

    presenter.goToNext.observe(this.viewLifecycleOwner, Observer {
      if(it == true){
        // The mode comes from the activity's intent, not the fragment's arguments. A missing
        // extra, or any value other than MODE_MONTHLY_BREAKDOWN, leads to payout history.
        val mode = requireActivity().intent.getStringExtra(EXTRA_MODE)
        when(mode){
          MODE_MONTHLY_BREAKDOWN -> goToMonthlyBreakdownScreen()
          else -> goToPayoutHistoryScreen()
        }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    presenter.onScreenResume()
    logger.logScreenView(ScreenConnectBankAccount)
  }

  private fun goToPayoutHistoryScreen(){
    // NavController.navigate throws IllegalArgumentException when the current destination has no
    // such action, for example when the event arrives after the screen has already been left. The
    // exception is printed and ignored.
    try {
      findNavController().navigate(ConnectBankFragmentDirections.actionConnectBankFragmentToPayoutHistoryFragment())
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    }
  }

  private fun goToMonthlyBreakdownScreen(){
    try {
      findNavController().navigate(ConnectBankFragmentDirections.actionConnectBankFragmentToMonthlyBreakdownFragment())
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    }
  }

  private fun attachRecyclerView() {
    controller = ConnectBankController(this)
    binding.recyclerView.setController(controller)
  }
  private fun setupSwipeRefreshLayout() {
    binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefreshRequested() }
  }
  /**
   * The URL reaches the Stripe intro page as its stripeRedirectUrl argument.
   */
  override fun onConnectBankClicked(stripeUrl: String) {
    findNavController().navigate(
        ConnectBankFragmentDirections.actionConnectBankFragmentToStripeIntroFragment(
            stripeRedirectUrl = stripeUrl
        )
    )
  }
}
