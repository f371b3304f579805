/*
 * Shows one checkout step as a Compose screen driven by two view models: a TimeStepViewModel owned
 * by this fragment and a CheckoutViewModel shared across the activity. Injection in onCreate must
 * come first, because both lazy view model delegates read the injected factory when first used.
 * The composed content draws BottomSheetHost from their LiveData. onViewCreated then reacts to
 * one-off events, either navigating or opening a date dialog limited to a range. Other state and
 * navigation changes are passed to callback objects that are given this fragment.
 */
package com.gardarel.checkout.zenroren

import app.analytics.Logger
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import zenroren.callbacks.CheckoutStateUpdater
import zenroren.callbacks.DatePickerListener
import zenroren.callbacks.DurationChangeCallback
import zenroren.callbacks.NavDataCallback
import zenroren.callbacks.StartDateChangeCallback
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.navigation.COFlowStep
import dagger.android.support.AndroidSupportInjection
import io.Screen
import io.ScreenGroup
import javax.inject.Inject
import app.navigation2.FlowNavigation
import app.navigation4.Navigator
import app.ui.theme.ContentContainer

class COZenroRenFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * Scoped to the activity, so every fragment in it that asks this way gets the same instance
     * and shares its state.
     */
    val checkoutViewModel: CheckoutViewModel by activityViewModels {
        factory
    }

    /**
     * Scoped to this fragment, so it lives only as long as the fragment does.
     */
    val zenroRenViewModel: TimeStepViewModel by viewModels {
        factory
    }

    @Inject
    lateinit var flowNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(context = requireContext()).apply {
        setContent {
            ContentContainer {
                // observeAsState yields null until the LiveData has a value, so nothing is drawn
                // before the first screen state arrives.
                val screenState by zenroRenViewModel.screenState.observeAsState()
                val uiState by checkoutViewModel.uiState.observeAsState()
                val summary by checkoutViewModel.summaryResult.observeAsState()
                // Copied into a local so the null check can smart-cast it; a delegated property
                // cannot be smart-cast.
                val state = screenState
                if (state != null) {
                    // Stays null until checkout uiState has emitted, and BottomSheetHost receives
                    // that null.
                    val detailsState = uiState?.buildReservationSummary(resources, false, null)
                    BottomSheetHost(
                        screenState = state,
                        dialogInfo = summary,
                        prorated = detailsState,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logger.trackScreen(Screen("storage needs", ScreenGroup("checkout questionnaire")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // which avoids duplicate handlers after the view is recreated.
        zenroRenViewModel
            .events
            .observe(viewLifecycleOwner) { event ->
                when (event) {
                    is TimeStepViewModel.ViewEvent.Idle -> {
                        // Move on to the time step once checkout is ready, otherwise show a message
                        when {
                            // Only a logged-in user is sent on to the time step destination; no
                            // extra arguments go with that request.
                            checkoutViewModel.checkoutStore.isLoggedIn() -> {
                                checkoutViewModel.handleNavigation(
                                    FlowNavigation.FlowNavRequest(COFlowStep.TimeStep.destinationId, null, null)
                                )
                            }
                            else -> checkoutViewModel.snackbarText.value = checkoutViewModel.currentUser?.firstName.orEmpty()
                        }
                    }
                    is TimeStepViewModel.ViewEvent.LaunchDatePicker -> {
                        // The dialog expects a zero-based month, so a date whose monthOfYear is 3
                        // is passed as 2.
                        val datePicker = DatePickerDialog(
                            requireContext(),
                            DatePickerListener(event),
                            event.initiallySelectedDate.year,
                            event.initiallySelectedDate.monthOfYear - 1,
                            event.initiallySelectedDate.dayOfMonth
                        )

                        // Setting both bounds before show() keeps the user from picking a date
                        // outside minDate..maxDate.
                        datePicker.datePicker.minDate = event.minDate.millis
                        datePicker.datePicker.maxDate = event.maxDate.millis
                        datePicker.show()
                    }
                }
            }

        checkoutViewModel.uiState.observe(viewLifecycleOwner, CheckoutStateUpdater(this))
        // Two observers on the same state LiveData, so each change reaches both callbacks, in the
        // order they were registered.
        zenroRenViewModel.state.observe(viewLifecycleOwner, StartDateChangeCallback(this))
        zenroRenViewModel.state.observe(viewLifecycleOwner, DurationChangeCallback(this))
        zenroRenViewModel.navigationEvents.observe(viewLifecycleOwner, NavDataCallback(this))
    }

}
