/*
 * Shows a screen for declining a reservation. The user picks a reason from a dropdown, and a
 * DeclinePresenter runs the decline; the presenter is built lazily from the injected dependencies
 * and the reservation in the navigation argument. The fragment observes two LiveData streams from
 * the presenter. One forwards the declined reservation to the activity-scoped
 * ReservationViewModel. The other enables or disables the controls, shows the progress bar, closes
 * the screen on success and shows an alert on failure. Injection runs in onCreate, so the injected
 * fields are set before onViewCreated first touches the presenter.
 */
package com.gardarel.listings.reservation.decline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentDeclineBinding
import app.reservation.ReservationViewModel
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenHRDeclineConfirmation
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeclineFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordinator: AppCoordination

    /**
     * Scoped to this fragment and created on first access, which happens in onViewCreated after
     * injection. The custom factory passes in the repository, the URL helper and the reservation
     * argument, which must not be null at that point or the !! throws.
     */
    private val presenter by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return DeclinePresenter(
                    reservationRepository = reservationRepository,
                    urlHelper = urlHelper,
                    reservation = args.reservation!!
                ) as T
            }
        })[DeclinePresenter::class.java]
    }

    /**
     * Shared with the hosting activity, so the declined reservation reaches the activity's other
     * observers of this ViewModel.
     */
    val parentPresenter: ReservationViewModel by activityViewModels()

    internal val args: DeclineFragmentArgs by navArgs()

    lateinit var binding: FragmentDeclineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read, because the lazy presenter and its factory
        // depend on them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.gardarel.listings.R.layout.fragment_decline,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's binding expressions read the presenter's state directly.
        binding.presenter = presenter
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = this

        prepareDropdown()
        clickListener()
        observeDeclineResource()
        setTitle()
    }

    private fun setTitle() {
        requireActivity().title = ""
    }

    private fun observeDeclineResource() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed even if
        // the fragment instance survives.
        presenter.notifyParentAboutReservationDeclined.observe(viewLifecycleOwner) {
            parentPresenter.onReservationDeclined(declinedReservation = it)
        }

        // Every control is disabled while the resource is Loading, so the user can neither
        // resubmit nor leave mid-request; any other state re-enables them all.
        presenter.declineResource.observe(viewLifecycleOwner) { resource ->
            binding.btnExit.isEnabled = resource !is Loading
            binding.btnHelpCenter.isEnabled = resource !is Loading
            binding.customReasonInputLayout.isEnabled = resource !is Loading
            binding.declineReason.isEnabled = resource !is Loading
            binding.btnConfirmDecline.isEnabled = resource !is Loading

            binding.progressBar.visibility = if (resource is Loading) View.VISIBLE else View.GONE

            when (resource) {
                is Success -> {
                    // On success the screen closes the same way the exit button does.
                    requireActivity().onBackPressed()
                }
                is ErrorResource -> {
                    // Shows the server's message when there is one, otherwise the generic retry
                    // string.
                    showErrorAlert(requireActivity(), appCoordinator,
                        resource.message ?: getString(com.gardarel.listings.R.string.something_went_wrong_try_again))
                }
                else -> Unit
            }
        }
    }

    private fun clickListener() {
        binding.btnExit.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnHelpCenter.setOnClickListener {
            // Does nothing when the presenter has no help URL.
            presenter.helperButtonUrl?.let { url ->
                appCoordinator.openCustomChromeTab(requireContext(), url)
            }
        }
    }

    private fun prepareDropdown() {
        val context = requireContext()
        // Labels keep the order of presenter.allReasons, so the clicked index maps straight back
        // to the matching reason object.
        val reasons = presenter.allReasons.map { getString(it.textResId) }
        val arrayAdapter =
            ArrayAdapter(context, com.gardarel.listings.R.layout.dropdown_popup_menu_item, reasons)

        binding.declineReason.setAdapter(arrayAdapter)
        binding.declineReason.setOnItemClickListener { _, _, index, _ ->
            presenter.onReasonSelected(presenter.allReasons[index])
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen logs another view.
        logger.logScreenView(ScreenHRDeclineConfirmation)
    }
}
