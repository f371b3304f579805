/*
 * Shows the proof of residence checkout step as a Compose screen and keeps its own screen view
 * model in step with the checkout view model shared across the activity. Changes to the parent's
 * uiState LiveData are pushed into the child through initState. Changes in the child's
 * checkoutState flow are copied back into the parent. Both directions first compare the
 * proofOfResidence values, so an update echoed back finds them equal and stops there. A
 * NotifyParentNextClick event asks the checkout view model to move on from this step.
 */
package com.gardarel.checkout.proofofresidence

import analytics.ProofOfResidenceViewedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.ReservationCheckoutViewModel
import com.gardarel.checkout.navigation.COFlowStep
import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import navigation.NavigationRequest.NavigationRequestInfo
import theme.NeighborTheme

@AndroidEntryPoint
class COProofOfResidenceFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: AppCoordinator

    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    val proofOfResidenceViewModel: COProofOfResidenceViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so other checkout steps in that activity work on the same
     * instance and state.
     */
    val checkoutViewModel: ReservationCheckoutViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NeighborTheme(false) {
                    // The value ScreenDependencies passes to its lambda becomes the screen's photo
                    // picker trigger.
                    ScreenDependencies(fragment = this@COProofOfResidenceFragment) {
                        COProofOfResidenceScreen(
                            launchPhotoPickerTrigger = it,
                            composeView = this,
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the viewed event again.
        logger.log(ProofOfResidenceViewedEvent(checkoutViewModel.getSummaryParams()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutViewModel.uiState.observe(viewLifecycleOwner) { updateParentState(it) }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        proofOfResidenceViewModel.checkoutState
            .onEach { updateViewModel(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        proofOfResidenceViewModel.events.observe(viewLifecycleOwner) { onEventHandler(it) }
    }

    /**
     * A null child state is ignored, and the parent is written only when it already has a state
     * whose proofOfResidence differs.
     */
    private fun updateViewModel(proofOfResidenceUiState: CheckoutState?) {
        proofOfResidenceUiState?.let {
            val parentUpdatedCheckoutUiState = checkoutViewModel.uiState.value
            if (parentUpdatedCheckoutUiState != null &&
                parentUpdatedCheckoutUiState.proofOfResidence != it.proofOfResidence
            ) {
                checkoutViewModel.uiState.value = parentUpdatedCheckoutUiState.copy(proofOfResidence = it.proofOfResidence)
            }
        }
    }

    private fun updateParentState(checkoutUiState: CheckoutState) {
        if (checkoutUiState.proofOfResidence != proofOfResidenceViewModel.checkoutState.value?.proofOfResidence) {
            // Before the child has any state, the whole parent state is used as the base, so the
            // first initState copies the parent's state in full.
            val proofOfResidenceState = proofOfResidenceViewModel.checkoutState.value ?: checkoutUiState
            val proofOfResidenceParams = checkoutUiState.callParams.proofOfResidenceParams
            proofOfResidenceViewModel.initState(proofOfResidenceState.copy(proofOfResidence = checkoutUiState.proofOfResidence), proofOfResidenceParams)
        }
    }

    private fun onEventHandler(event: ProofOfResidenceEvent?) {
        // Any other event type, or a null event, does nothing.
        if (event is ProofOfResidenceEvent.NotifyParentNextClick)
            checkoutViewModel.onActivityResult(
                NavigationRequestInfo(COFlowStep.ProofOfResidenceStep.destinationId)
            )
    }
}
