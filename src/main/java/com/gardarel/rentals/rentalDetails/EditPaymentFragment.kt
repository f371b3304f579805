/*
 * Shows a reservation's past payments and a button that opens payment editing in a browser tab.
 * Dependencies are injected in onCreate, and the lazily built presenter reads them, so it must not
 * be touched before then. onViewCreated registers LiveData observers on the view lifecycle,
 * attaches the Epoxy adapter and then asks the presenter to load. Observers switch the loading,
 * retry and list views from the resource state. Listing-id and error-log values act as one-shot
 * events that are cleared after handling.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPaymentHistory
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.rentals.EditPaymentPresenter
import com.gardarel.rentals.databinding.FragmentEditPaymentBinding
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.ReservationRepository

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class EditPaymentFragment : Fragment() {
  @Inject
  lateinit var appCoordination: AppCoordination

  @Inject
  lateinit var neighborURLHelper: NeighborURLHelper

  @Inject
  lateinit var store: Store

  @Inject
  lateinit var paymentsRepository: PaymentsRepository

  @Inject
  lateinit var listingRepository: ListingRepository

  @Inject
  lateinit var reservationRepository: ReservationRepository

  @Inject
  lateinit var logger: NeighborLogger

  private lateinit var binding: FragmentEditPaymentBinding
  private lateinit var controller: PastPaymentsController

  /**
   * Passes null as the reservation id only when the fragment has no arguments; a Bundle without
   * the key yields 0.
   */
  val presenter: EditPaymentPresenter by lazy {
    EditPaymentPresenter(
      resources,
      paymentsRepository,
      listingRepository,
      reservationRepository,
      store.getUserId(),
      arguments?.getInt("reservationId"),
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so the injected fields exist before any later callback
    // or the presenter reads them.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    logger.logScreenView(ScreenPaymentHistory)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    binding = FragmentEditPaymentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // LiveData delivers only once the view lifecycle is started, so controller is initialized
    // before the first callback even though it is set up on the next line.
    observePastPaymentsData()
    setupRecyclerView()
    presenter.loadEditPayment()

    binding.editPaymentBtn.setOnClickListener {
      // Builds the authenticated edit-payment URL for the current user and opens it in a custom
      // Chrome tab.
      val duration = neighborURLHelper.buildEditPaymentUrlWithAuth(store.getUserId(), store)

      appCoordination.openCustomChromeTab(requireContext(), duration)
    }
    val extras = requireActivity().intent.extras

    // Null when the activity intent has no extras.
    val fromProfileTab =
      extras?.getBoolean(requireContext().getString(com.gardarel.rentals.R.string.from_profile_tab_flag))

    binding.editPaymentToolbar.setNavigationOnClickListener {
      setBackNavigationClickEvent(fromProfileTab)
    }
    binding.editPaymentToolbar.setTitleTextAppearance(
      requireContext(),
      com.gardarel.utils.R.style.NeighborAppText_Subhead2,
    )
  }

  private fun setBackNavigationClickEvent(fromProfileTab: Boolean?) {
    // Only an explicit true finishes the activity; false or null pops the navigation back stack.
    if (fromProfileTab == true) {
      requireActivity().finish()
    } else {
      findNavController().popBackStack()
    }
  }

  private fun setupRecyclerView() {
    controller = PastPaymentsController()
    binding.epoxyList.adapter = controller.adapter
  }

  private fun observePastPaymentsData() {
    presenter.getPastPayments().observe(viewLifecycleOwner) { resource ->

      binding.loadingView.isVisible = resource is Loading
      binding.retryView.isVisible = resource is NetworkError
      binding.epoxyList.isVisible = resource is Success

      when (resource) {
        is Success -> {
          controller.setData(resource.data)
        }

        is NetworkError -> {
          showErrorAlert(requireActivity(), appCoordination, resource.message)
        }

        else -> {}
      }
    }

    presenter.getListingDetailId().observe(viewLifecycleOwner) { listingId: Int? ->
      if (listingId != null) {
        appCoordination.navigateToListingDetailActivity(requireContext(), listingId)
        // Clearing the value makes navigation fire only once, and the resulting null emission is
        // skipped by the check above.
        presenter.getListingDetailId().value = null
      }
    }

    presenter.getPaymentErrorLog().observe(viewLifecycleOwner) { errorMessage: String? ->
      if (errorMessage != null) {
        logger.logError(errorMessage)
        // The log is reset so the same message is not logged again when a new view observes it.
        presenter.resetPaymentErrorLog()
      }
    }
  }
}
