package com.gardarel.rentals

import a4.ViewLookup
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
import app.analytics.Logger2
import app.binding.EpoxyListBinding
import app.callback.EventObserver
import app.callback.FragmentActionClickListener
import app.callback.NavigateBackClickListener
import app.callback.ValueListener
import app.callback.ViewStateObserver
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.rentals.edit.FetchListingSuspendLambda
import app.ui.widgets.FragmentInjector
import c2.ViewModelScopeKt
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import com.gardarel.rentals.rentalDetails.RentalDetailsLoadLambda
import com.gardarel.utils.ui.LoadingView
import com.gardarel.utils.ui.RetryView
import dc.CoroutineLauncher
import io.AnalyticsEvent
import javax.inject.Inject

class RentalNextStepsFragment : Fragment(), ValueListener {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var logger: Logger2

    @Inject
    lateinit var featureFlags: UrlBuilder

    /**
     * Scoped to the activity, so this view model is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    private val viewModel: RentalDetailViewModel by activityViewModels()

    private lateinit var controller: RentalNextStepsController

    private lateinit var binding: EpoxyListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set while the
        // superclass's onCreate runs.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rental_next_steps, container, false)

        // Each required child is looked up in turn; the first one missing is reported by its id.
        var missingId = R.id.closeIcon
        val closeIcon = ViewLookup.findChildViewById<ImageView>(view, R.id.closeIcon)
        if (closeIcon != null) {
            missingId = R.id.divider
            if (ViewLookup.findChildViewById<View>(view, R.id.divider) != null) {
                missingId = R.id.epoxyList
                val epoxyList = ViewLookup.findChildViewById<EpoxyRecyclerView>(view, R.id.epoxyList)
                if (epoxyList != null) {
                    missingId = R.id.helpTv
                    val helpTv = ViewLookup.findChildViewById<TextView>(view, R.id.helpTv)
                    if (helpTv != null) {
                        missingId = R.id.loadingView
                        val loadingView = ViewLookup.findChildViewById<LoadingView>(view, R.id.loadingView)
                        if (loadingView != null) {
                            missingId = R.id.nextStepsToolbar
                            if (ViewLookup.findChildViewById<Toolbar>(view, R.id.nextStepsToolbar) != null) {
                                missingId = R.id.retryView
                                val retryView = ViewLookup.findChildViewById<RetryView>(view, R.id.retryView)
                                if (retryView != null) {
                                    missingId = R.id.reviewTitleTv
                                    if (ViewLookup.findChildViewById<TextView>(view, R.id.reviewTitleTv) != null) {
                                        binding = EpoxyListBinding(
                                            view as ConstraintLayout,
                                            closeIcon,
                                            epoxyList,
                                            helpTv,
                                            loadingView,
                                            retryView
                                        )

                                        activity?.setTitle(getString(R.string.next_step))

                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name, not the raw int id, makes the error name the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        logger.trackEventWithOptions(AnalyticsEvent.CHAT_MESSAGE_OPENED, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and set only when onCreateView returns normally, so it is ready
        // here.
        binding.backBtn.setOnClickListener(NavigateBackClickListener(this))

        binding.reviewTitleTv.setOnClickListener(FragmentActionClickListener(this, 0))

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // a recreated view does not collect duplicate observers.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ViewStateObserver(this))
        viewModel.detailsEvent.observe(viewLifecycleOwner, EventObserver(this))

        // A new controller is made for every new view, so no adapter is kept across view
        // recreation.
        controller = RentalNextStepsController(this)
        val adapter = controller.adapter
        binding.epoxyList.setAdapter(adapter)
        // The load runs in the view model's scope, so it keeps running if this view is destroyed,
        // and it starts again each time a view is created.
        CoroutineLauncher.launch(
            ViewModelScopeKt.getViewModelScope(viewModel),
            null,
            null,
            RentalDetailsLoadLambda(viewModel, null),
            3
        )
    }

    override fun onProgress(listingId: Int) {
        appCoordinator.openCalendarForListing(requireActivity(), listingId)
    }

    override fun onComplete() {
        // The fetch is tied to the view model's scope, not to this fragment.
        CoroutineLauncher.launch(
            ViewModelScopeKt.getViewModelScope(viewModel),
            null,
            null,
            FetchListingSuspendLambda(viewModel, null),
            3
        )
    }

    override fun onPoint(latitude: Double, longitude: Double) {
        appCoordinator.openMapAt(requireContext(), latitude, longitude)
    }
}
