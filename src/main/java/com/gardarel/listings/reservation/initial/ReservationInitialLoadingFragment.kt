/*
 * Shows a loading screen with a retry option while reservation data is fetched, then passes each
 * outcome to observer classes. onCreateView binds the layout by hand and checks that both the
 * loading and retry child views exist before building LoadingBinding. onViewCreated wires the
 * retry click and four LiveData observers, each built with the fragment, and only then starts the
 * load through loadReservation. The screen-scoped view model comes from LoadingViewModelFactory,
 * while sharedViewModel is shared at activity scope through the injected factory.
 */
package com.gardarel.listings.reservation.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.gardarel.js.R
import com.gardarel.utils.ui.LoadingView
import com.gardarel.utils.ui.RetryView
import app.ui.binding2.LoadingBinding
import app.di.chatviewmodel.ReservationDataLoader
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.reservation.loading.DataBundleObserver
import app.reservation.loading.DirectionNavigator
import app.reservation.loading.FinishOnTrueObserver
import app.reservation.loading.LoadingStateObserver
import app.reservation.loading.LoadingViewModelFactory
import app.reservation.loading.ReservationInitialLoadingViewModel
import app.reservation.loading.RetryClickListener
import app.analytics.Logger
import app.navigation4.Navigator
import app.review.UserPreferences
import app.reservation.ReservationViewModel

class ReservationInitialLoadingFragment : Fragment() {
    @Inject
    lateinit var reservationInfoUseCase: ReservationDataLoader

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var analytics: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    val viewModel: ReservationInitialLoadingViewModel by lazy {
        ViewModelProvider(this, LoadingViewModelFactory(this))[ReservationInitialLoadingViewModel::class.java]
    }
    val sharedViewModel: ReservationViewModel by activityViewModels { factory }
    lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so the container argument is not used and the
        // root gets no layout params from it.
        val view = layoutInflater.inflate(R.layout.fragment_reservation_initial_loading, null, false)
        // This tracks which required child is being looked up, so the exception names the first
        // one not found: loadingView if it is absent, otherwise retryView.
        var missingId = R.id.loadingView
        val loadingView = ViewBindings.findChildViewById<LoadingView>(view, R.id.loadingView)
        if (loadingView != null) {
            missingId = R.id.retryView
            val retryView = ViewBindings.findChildViewById<RetryView>(view, R.id.retryView)
            if (retryView != null) {
                // The cast assumes the layout root is a ConstraintLayout, and any other root type
                // throws ClassCastException.
                val root = view as ConstraintLayout
                binding = LoadingBinding(root, loadingView, retryView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryView.setOnClickListener(
            RetryClickListener(
                this
            )
        )
        viewModel.reservationDataBundle.observe(
            viewLifecycleOwner, Observer(
                DataBundleObserver(
                    this
                )
            )
        )
        viewModel.directionEvent.observe(
            viewLifecycleOwner, Observer(
                DirectionNavigator(
                    this
                )
            )
        )
        viewModel.uiState.observe(viewLifecycleOwner, Observer(LoadingStateObserver(this)))
        viewModel.listingChanged.observe(viewLifecycleOwner, Observer(FinishOnTrueObserver(this)))
        // This is called after every observer is registered, and it runs again each time the view
        // is recreated.
        viewModel.loadReservation()
    }
}
