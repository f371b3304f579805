/*
 * Shows the payout history screen. It observes the presenter's item state and shows exactly one of
 * a loading view, the Epoxy list or a retry view, passing loaded items to the controller. A second
 * observed value, the manage URL, decides what the Manage menu item does: open a custom tab with
 * the URL, or show an error alert. Until that value arrives, the item shows a still-loading alert.
 * Tapping a payout row comes back through reservationClick, which fetches that reservation's
 * transfers from the presenter and navigates to the reservation payouts screen.
 */
package com.gardarel.earnings.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.FragmentPayoutHistoryBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPayoutHistory
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import app.review.Loading
import app.review.ErrorResource
import com.gardarel.repositories.Store
import app.review.Success
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Id given to the Manage item in onCreateOptionsMenu and matched in onOptionsItemSelected, so the
 * two must agree.
 */
const val MANAGE_ITEM_ID = 1

class PayoutHistoryFragment : Fragment(), PayoutHistoryClickDelegate {

  @Inject
  lateinit var logger: NeighborLogger

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  @Inject
  lateinit var neighborURLHelper: NeighborURLHelper

  @Inject
  lateinit var appCoordination: AppCoordination

  @Inject
  lateinit var store: Store

  private lateinit var binding: FragmentPayoutHistoryBinding

  /**
   * Created lazily from the injected factory, so it must not be read before injection has run in
   * onCreateView.
   */
  val presenter: PayoutHistoryPresenter by viewModels { factory }

  private lateinit var controller: PayoutHistoryController

  // Used until the manage URL has been loaded.
  private var manageOptionClickAction: () -> Unit = {
    showErrorAlert(requireActivity(), appCoordination, "Still loading", R.string._tryLater)
  }

  override fun onResume() {
    super.onResume()
    logger.logScreenView(ScreenPayoutHistory)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPayoutHistoryBinding.inflate(inflater, container, false)
    // Injection happens here rather than in onAttach, so the injected fields and the presenter are
    // usable only from onCreateView onward; onViewCreated and onResume rely on that order.
    AndroidSupportInjection.inject(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().setTitle(getString(R.string.payout_history))
    // The controller must be created before setupLiveData, because the items observer calls
    // controller.setData.
    setupRecyclerView()
    setupRetryView()
    setupLiveData()
    setHasOptionsMenu(true)
  }

  private fun setupRetryView() {
    // Retrying is left to the presenter, whose new item state then flows back through the observer
    // below.
    binding.retryView.setOnRetryListener { presenter.onRetryClicked() }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    menu.add(0, MANAGE_ITEM_ID, 0, R.string.manage)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The superclass result is discarded, so only the Manage item is reported as handled.
    super.onOptionsItemSelected(item)
    return when (item.itemId) {
      MANAGE_ITEM_ID -> {
        manageOptionClickAction.invoke()
        true
      }
      else -> false
    }
  }

  private fun setupRecyclerView() {
    controller = PayoutHistoryController(store.locale, this)
    binding.epoxyList.adapter = controller.adapter
  }

  private fun setupLiveData() {
    presenter.items.observe(viewLifecycleOwner) {
      // For a Loading state only the loading view shows, for Success only the list and for
      // ErrorResource only the retry view. Any other state hides all three.
      this.binding.loadingView.visibility = if (it is Loading<List<PayoutHistoryListItem>>) {
        View.VISIBLE
      } else {
        View.GONE
      }
      this.binding.epoxyList.visibility = if (it is Success) View.VISIBLE else View.GONE
      this.binding.retryView.visibility = if (it is ErrorResource) View.VISIBLE else View.GONE

      if (it is Success) {
        // Setting data makes the controller rebuild its models through buildModels.
        controller.setData(it.data)
      } else if (it is ErrorResource) {
        // An error both shows the retry view and raises an alert with the error message.
        showErrorAlert(
          requireActivity(),
          appCoordination,
          it.message
        )
      }
    }

    presenter.manageUrl.observe(viewLifecycleOwner) {
      // Each new value replaces the menu action. A state that is neither Success nor ErrorResource
      // keeps the previous action, for example the still-loading alert.
      if (it is Success) {
        this.manageOptionClickAction = {
          appCoordination.openCustomChromeTab(requireContext(), it.data.url)
        }
      } else if (it is ErrorResource) {
        this.manageOptionClickAction = {
          showErrorAlert(requireActivity(), appCoordination, it.message)
        }
      }
    }
  }

  override fun reservationClick(reservationId: Int) {
    // The presenter returns the reservation together with its payouts. The payout list is turned
    // into an array because the navigation argument takes one.
    val (reservation, payouts) = presenter.getReservationTransfers(reservationId)
    val action = PayoutHistoryFragmentDirections.actionPayoutHistoryFragmentToReservationPayoutsFragment(
      reservation,
      payouts.toTypedArray()
    )
    findNavController().navigate(action)
  }
}
