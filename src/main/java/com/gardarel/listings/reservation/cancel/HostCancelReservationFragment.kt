package com.gardarel.listings.reservation.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.analytics.Logger
import app.navigation4.Navigator
import app.reservation.ReservationViewModel
import app.reservation2.HostCancelReservationFragmentArgs
import app.reservation2.HostCancelReservationViewModelFactory
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection
import com.gardarel.repositories.network.reservation.ReservationRepository
import io.HostCancelReservationScreen
import javax.inject.Inject

class HostCancelReservationFragment : Fragment() {

    /**
     * Arguments are read on first access; a fragment created without arguments throws
     * IllegalStateException.
     */
    val cancelViewModelDelegate = NavArgsLazy(HostCancelReservationFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val cancelViewModel by lazy {
        ViewModelProvider(this, HostCancelReservationViewModelFactory(this)).get(CancelReservationViewModel::class.java)
    }

    /**
     * Activity-scoped, so this is the same ReservationViewModel the host activity observes.
     */
    val reservationViewModelDelegate by activityViewModels<ReservationViewModel>()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Navigator
    @Inject lateinit var reservationRepository: ReservationRepository
    @Inject lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onResume first reads the logger.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val screenState = cancelViewModel.screenState.observeAsState()
                ContentContainer() {
                    // Nothing is drawn inside the container until the screen state is non-null.
                    screenState.value?.let { cancelReservationScreenState ->
                        CancelReservationScreen(cancelReservationScreenState) { requireActivity().onBackPressed() }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen logs it again.
        logger.trackScreen(HostCancelReservationScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = ""

        // Bound to the view lifecycle so a recreated view does not add a second observer.
        cancelViewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter { event ->
                when (event) {
                    is CancelReservationViewModel.ViewEvent.NotifyParentAndClose -> {
                        // The reservation is handed to the shared view model before closing, so
                        // the activity already holds it when this screen pops.
                        reservationViewModelDelegate.updateReservation(event.reservation)
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }
}
