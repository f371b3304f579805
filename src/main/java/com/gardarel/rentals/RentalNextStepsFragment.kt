/*
 * Shows a rental's next steps as an Epoxy list of cards, backed by a view model shared with the
 * host activity. Once the view exists, the fragment wires the close and help buttons, observes the
 * item and conversation streams, attaches the controller's adapter and starts loading the
 * sections. The fragment is also the cards' listener, turning calendar, map and completion
 * callbacks into navigation or a listing fetch.
 */
package com.gardarel.rentals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.Logger
import com.gardarel.rentals.databinding.FragmentRentalNextStepsBinding
import app.callback.EventObserver
import app.callback.FragmentActionClickListener
import app.callback.NavigateBackClickListener
import app.callback.ValueListener
import app.callback.ViewStateObserver
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.rentals.edit.FetchListingSuspendLambda
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import com.gardarel.rentals.rentalDetails.loadRentalDetailsSections
import com.gardarel.utils.ui.LoadingView
import com.gardarel.utils.ui.RetryView
import kotlinx.coroutines.launch
import io.AnalyticsEvent
import javax.inject.Inject

class RentalNextStepsFragment : Fragment(), ValueListener {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var featureFlags: UrlBuilder

    /**
     * activityViewModels scopes this view model to the activity, so its state outlives this
     * fragment and is shared with other fragments in that activity.
     */
    internal val viewModel: RentalDetailViewModel by activityViewModels()

    internal lateinit var controller: RentalNextStepsController

    internal lateinit var binding: FragmentRentalNextStepsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // lifecycle work runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The false argument leaves the view unattached here; the returned root is attached to the
        // container by the fragment framework.
        binding = FragmentRentalNextStepsBinding.inflate(inflater, container, false)

        activity?.setTitle(getString(R.string.next_step))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This event is logged on every resume, not only when the screen first opens.
        logger.trackEventWithOptions(AnalyticsEvent.CHAT_MESSAGE_OPENED, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener(NavigateBackClickListener(this))

        binding.helpTv.setOnClickListener(FragmentActionClickListener(this, 0))

        viewModel.itemsLiveData.observe(viewLifecycleOwner, ViewStateObserver(this))
        viewModel.startConversationEvents.observe(viewLifecycleOwner, EventObserver(this))

        controller = RentalNextStepsController(this)
        val adapter = controller.adapter
        binding.epoxyList.setAdapter(adapter)
        // The load runs in viewModelScope rather than a view-bound scope, so it keeps going if the
        // view is destroyed. It starts again each time the view is recreated.
        viewModel.viewModelScope.launch { viewModel.loadRentalDetailsSections() }
    }

    override fun onProgress(listingId: Int) {
        appCoordinator.openCalendarForListing(requireActivity(), listingId)
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch(block = FetchListingSuspendLambda(viewModel))
    }

    override fun onPoint(latitude: Double, longitude: Double) {
        appCoordinator.openMapAt(requireContext(), latitude, longitude)
    }
}
