/*
 * Hosts the rental-detail screen: an Epoxy list built by RentalDetailController, driven by
 * observers on the activity-scoped RentalDetailViewModel. The fragment is also the controller's
 * RentalDetailListener, so row taps come back here. They are passed on to the injected Navigator,
 * to the Navigation component, or to the view model for a refetch.
 */
package com.gardarel.rentals.rentalDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.Logger
import com.gardarel.js.R
import app.navigation4.Navigator
import com.gardarel.rentals.databinding.FragmentRentalDetailBinding
import dagger.android.support.AndroidSupportInjection
import io.ScreenName
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.rentals.edit.FetchListingSuspendLambda
import app.rentals.edit.RentalDetailListObserver
import app.rentals.edit.RentalDetailListener
import app.rentals.edit.RentalDetailProgressObserver
import app.rentals.edit.RentalResultCallback

class RentalDetailFragment : Fragment(), RentalDetailListener {
    lateinit var binding: FragmentRentalDetailBinding

    @Inject
    lateinit var appCoordinator: Navigator

    lateinit var controller: RentalDetailController

    @Inject
    lateinit var logger: Logger

    /**
     * Registered in a field initializer because registration must happen before the fragment
     * reaches STARTED.
     */
    internal val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RentalResultCallback(this)
    )

    internal val viewModel by activityViewModels<RentalDetailViewModel>()

    override fun onAttach(context: Context) {
        (activity as AppCompatActivity).supportActionBar

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRentalDetailBinding.inflate(layoutInflater, viewGroup, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen again.
        logger.trackScreen(ScreenName.RENTAL_DETAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow finishes the whole activity instead of popping the fragment back stack.
        binding.rentalDetailToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.rentalDetailToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)

        viewModel.actionsLiveData.observe(viewLifecycleOwner, RentalDetailListObserver(this))
        viewModel.startConversationEvents.observe(viewLifecycleOwner, RentalDetailProgressObserver(this))
        viewModel.navigationEvents.observe(viewLifecycleOwner, RentalDetailEventHandler(this))

        // Created after the observers are attached. LiveData delivers values only once the view
        // lifecycle is started, which happens after onViewCreated returns, so the controller
        // already exists at the first delivery.
        controller = RentalDetailController(this)
        binding.epoxyList.setAdapter(controller.adapter)
    }

    override fun openRental(listingId: Int) {
        appCoordinator.openListingPreview(requireContext(), listingId)
    }

    override fun openMap(latitude: Double, longitude: Double) {
        appCoordinator.openMapAt(requireContext(), latitude, longitude)
    }

    override fun openInventory() {
        findNavController().navigate(R.id.action_rentalDetail_to_rentalInventory)
    }

    override fun refresh() {
        // Runs in the view model's scope, so the fetch outlives this fragment and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            FetchListingSuspendLambda(viewModel)(this)
        }
    }

}
