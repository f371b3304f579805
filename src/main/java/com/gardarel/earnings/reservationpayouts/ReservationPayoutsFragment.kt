/*
 * Shows the payout history of one reservation. The navigation arguments hold a reservation and its
 * transfers, and these are passed into a presenter kept by ViewModelProvider. The fragment
 * observes three streams from the presenter: the payout items, which feed a recycler controller,
 * and the earned and transferred totals, which go into text views. Injection has to happen in
 * onCreate, before any injected field is read. The controller also has to be built before the
 * observers are attached.
 */
package com.gardarel.earnings.reservationpayouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.FragmentReservationPayoutsBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPayoutHistory
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import app.review.Loading
import app.review.ErrorResource
import com.gardarel.repositories.Store
import app.review.Success
import com.gardarel.utils.formattedCurrency
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReservationPayoutsFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var controller: ReservationPayoutsController

    lateinit var binding: FragmentReservationPayoutsBinding

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var appCoordinator: AppCoordination

    /**
     * Built lazily on first access in observeLiveData, so args and resources are read only once
     * the fragment is attached. The factory ignores aClass and always builds
     * ReservationPayoutsPresenter. Later calls for this fragment get the instance
     * ViewModelProvider already holds, for example after a rotation.
     */
    private val presenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ReservationPayoutsPresenter(resources, args.reservation, args.transfers.toList()) as T
                }
            }).get(ReservationPayoutsPresenter::class.java)
    }

    /**
     * Reads the fragment's arguments bundle through ReservationPayoutsFragmentArgs.fromBundle,
     * which throws if reservation or transfers is absent.
     */
    private val args by navArgs<ReservationPayoutsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields that onResume and onViewCreated later read: logger, store and
        // appCoordinator.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenPayoutHistory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReservationPayoutsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = getString(R.string.reservation_payouts)
        // Must run before observeLiveData, because the items observer calls setData on the
        // lateinit controller.
        attachRecyclerView()
        observeLiveData()
    }

    private fun observeLiveData() {
        presenter.items.observe(viewLifecycleOwner) { payoutsResource ->

            binding.loadingView.visibility = if (payoutsResource is Loading) View.VISIBLE else View.GONE
            val showRetry = payoutsResource is ErrorResource
            binding.retryView.visibility = if (showRetry) View.VISIBLE else View.GONE

            when (payoutsResource) {
                is Success -> controller.setData(payoutsResource.data)
                is ErrorResource -> {
                    // An error shows an alert with the presenter's message and leaves any data
                    // already set on the controller in place.
                    showErrorAlert(requireActivity(), appCoordinator, payoutsResource.message)
                }
                else -> {}
            }
        }

        presenter.totalEarned.observe(viewLifecycleOwner) {
            // Each new total is formatted with the store's locale at the moment it arrives.
            binding.tvEarnedAmount.text = it.formattedCurrency(store.locale)
        }

        presenter.totalTransferred.observe(viewLifecycleOwner) {
            binding.tvTransferredAmount.text = it.formattedCurrency(store.locale)
        }
    }

    private fun attachRecyclerView() {
        // A fresh controller is made on each view creation, because the binding and its recycler
        // view are rebuilt along with the view.
        controller = ReservationPayoutsController(store)
        binding.recyclerView.setController(controller)
    }

}
