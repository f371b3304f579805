/*
 * Shows the checkout identity-verification bottom sheet as Compose content and connects it to two
 * view models: checkoutViewModel is shared across the activity, and verificationViewModel belongs
 * to this fragment. onCreate registers the inquiry launcher, and InquiryResultHandler receives its
 * result. A tap on the start button records the click, then asks the verification view model to
 * prepare the persona flow. onViewCreated connects that view model's outputs, and the checkout UI
 * state, to observers that act back on this fragment.
 */
package com.gardarel.checkout.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardarel.authentication.UserAuthObserver
import com.gardarel.checkout.ReservationCheckoutViewModel
import com.gardarel.neighborutils.AppLogger
import com.jalrador.sdk2.inquiry.Inquiry
import coordination.AppCoordinator
import logging.Logger
import events.InquiryStartedEvent
import components.BottomSheetScaffold
import javax.inject.Inject

class COVerificationFragment : VerificationBaseFragment() {
    private val checkoutViewModel: ReservationCheckoutViewModel by activityViewModels()
    private val verificationViewModel: COVerificationViewModel by viewModels()
    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inquiryLauncher: ActivityResultLauncher<Inquiry>

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var analyticsTracker: AppCoordinator

    @Inject
    lateinit var sessionStore: AppLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment reaches STARTED, and onCreate meets that
        // rule.
        inquiryLauncher =
            registerForActivityResult(
                Inquiry.Contract(requireContext()),
                InquiryResultHandler(this),
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The start callback logs the click with the current checkout flow id before the view
            // model fetches the user, so the log entry comes first.
            setContent {
                BottomSheetScaffold(
                    false,
                    content = {
                        VerificationContent(
                            analyticsTracker = analyticsTracker,
                            onStartVerifyClicked = {
                                analyticsTracker.trackStartVerificationClick(
                                    flowId = sessionStore.checkoutFlowId,
                                )
                                verificationViewModel.onStartPersonaFlowClicked()
                            },
                            closeSheet = {
                                checkoutViewModel.closeBottomSheet()
                            },
                        )
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the inquiry activity logs the event
        // again.
        logger.log(InquiryStartedEvent(checkoutViewModel.getSummaryParams()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not doubled when the view is recreated.
        verificationViewModel.personaFlowAction.observe(viewLifecycleOwner, UserAuthObserver(this, 1))
        checkoutViewModel.uiState.observe(viewLifecycleOwner, ApplyPersonaFlowObserver(this, 0))
        verificationViewModel.store.observe(viewLifecycleOwner, VerificationStateObserver(this, 0))
        verificationViewModel.errorType.observe(viewLifecycleOwner, VerificationErrorObserver(this, 0))
    }
}
