/*
 * Shows the screen where a user picks or types a reason and confirms cancelling a reservation,
 * handing the work to a RentalCancelPresenter built from injected dependencies and the reservation
 * in the navigation arguments. The view is inflated through data binding and bound to the
 * presenter. The dropdown, the listeners and an observer of the presenter's decline state are then
 * set up in that order. User input goes to the presenter, and each observed state enables or
 * disables the controls, shows a success alert and finishes the activity, or shows an error alert.
 */
package com.gardarel.rentals.cancel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenRentalCancelReason
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.FragmentRentalsCancelReasonBinding
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.showSuccessAlerter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RentalsCancelReasonFragment : Fragment() {
    private val args: RentalsCancelReasonFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built on first access, which happens in onViewCreated after onCreate has injected the
     * repository and logger. The ViewModelProvider keeps the instance in this fragment's store, so
     * the anonymous factory runs only when no presenter is stored yet, and the same presenter
     * survives recreation.
     */
    private val presenter by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RentalCancelPresenter(reservationRepository, args.reservation, logger) as T
            }
        }).get(RentalCancelPresenter::class.java)
    }

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var logger: NeighborLogger

    lateinit var binding: FragmentRentalsCancelReasonBinding

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields here, so they are set before onResume logs and before the lazy
        // presenter reads them.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenRentalCancelReason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_rentals_cancel_reason,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.presenter = presenter
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        prepareDropdown()
        clickListener()
        observeDeclineResource()
    }

    private fun observeDeclineResource() {
        // Each emitted state first sets the controls. All of them are disabled and the progress
        // bar is shown only while the state is Loading, so any other state enables them again.
        presenter.declineResource.observe(viewLifecycleOwner) {
            binding.run {
                textExit.isEnabled = it !is Loading
                customReasonInputLayout.isEnabled = it !is Loading
                cancelReason.isEnabled = it !is Loading
                btnConfirmCancel.isEnabled = it !is Loading
                progressBar.isVisible = it is Loading
            }

            // States other than Success and NetworkError change only the controls above.
            when (it) {
                is Success -> {
                    requireActivity().showSuccessAlerter(
                        message = getString(R.string.you_have_canceled_this_reservation),
                        title = getString(R.string.reservation_canceled),
                        duration = 5000L,
                        icon = R.drawable.ic_info,
                    )
                    lifecycleActivity?.finish()
                }
                is NetworkError -> {
                    showErrorAlert(
                        requireActivity(),
                        appCoordinator,
                        it.message ?: getString(R.string.something_went_wrong_try_again)
                    )
                }
            }
        }
    }

    private fun clickListener() {
        binding.run {
            cancelReasonToolbar.setNavigationOnClickListener {
                // Pops back to the rental detail destination and keeps it on the stack, removing
                // this screen and anything above it.
                findNavController().popBackStack(R.id.rentalDetailFragment, false)
            }
            textExit.setOnClickListener {
                findNavController().popBackStack(R.id.rentalDetailFragment, false)
            }
            // Brings UiHelper's member extension setThrottlingClickListener into scope for the
            // button.
            with(UiHelper) {
                btnConfirmCancel.setThrottlingClickListener {
                    // Qualified because inside binding.run a bare presenter would resolve to the
                    // binding's presenter variable instead of this fragment's lazy property.
                    this@RentalsCancelReasonFragment.presenter.onConfirmCancelReservation()
                }
            }

            etCustomReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every change, not just the edited span.
                    this@RentalsCancelReasonFragment.presenter.customReasonTextChanged(text.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
    }

    private fun prepareDropdown() {
        // The labels keep the order of allReasons, which the click listener relies on to map a
        // position back to a reason.
        val reasons =
            presenter.allReasons.map {
                getString(it.textResId)
            }.toList()

        binding.cancelReason.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_popup_menu_item,
                reasons
            )
        )

        // The position indexes straight into allReasons, so tapping the third label gives position
        // 2 and selects allReasons[2].
        binding.cancelReason.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                presenter.onReasonSelected(presenter.allReasons[position])
            }
    }
}
