/*
 * Shows the checkout protection-plan screen as Compose content and keeps its protection selection
 * in step with the wider checkout flow. The activity-scoped checkout view model and the
 * fragment-scoped protection-plan view model each hold a checkout state, and two observers copy
 * the selection across whenever the two differ. The first checkout state to arrive also starts the
 * quote load. One-off screen actions go to the injected navigator, and navigation events go to a
 * separate observer.
 */
package com.gardarel.checkout.protectionplan

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gardarel.checkout.CheckoutViewModel
import app.navigation4.Navigator
import dagger.android.support.AndroidSupportInjection
import io.Screen
import io.ScreenGroup
import javax.inject.Inject
import checkout.protectionplan.ProtectionPlansNavObserver
import app.ui.theme.ContentContainer

class COProtectionPlansFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so other fragments in the same activity share this instance; both view
     * model delegates need the injected factory, so neither may be read before injection.
     */
    val checkoutViewModel : CheckoutViewModel by activityViewModels { factory }

    val protectionPlansViewModel: ProtectionPlanViewModel by viewModels<ProtectionPlanViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, ahead of onViewCreated, where the view models are first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { ContentContainer { ProtectionPlansComposable(this@COProtectionPlansFragment)() } }
        }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(Screen("protection plans", ScreenGroup("checkout questionnaire")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The early return stops the two sync observers from looping: a selection made on this
        // screen is copied into the checkout state below, comes back here unchanged, and stops at
        // this check.
        checkoutViewModel.uiState.observe(viewLifecycleOwner) { state ->
            // if the protection selection has not changed, do nothing
            val cState = protectionPlansViewModel.checkoutState.value
            if (cState != null && cState.protectionSelection == state.protectionSelection) return@observe

            // when updating the state, modify the ProtectionPlanViewModel checkout state
            protectionPlansViewModel.checkoutState.value = state

            // the first state received triggers loading the quotes
            if (cState == null) protectionPlansViewModel.loadQuotes(state)
        }

        protectionPlansViewModel.actions.observe(viewLifecycleOwner) { screenAction ->
            when (screenAction) {
                is ProtectionPlanViewModel.ScreenAction.InitiatePhoneDialer -> {
                    // The phone number is handed to openUrl as it stands.
                    appCoordinator.openUrl(requireContext(), screenAction.phoneNumber)
                }

                is ProtectionPlanViewModel.ScreenAction.OpenCustomChromeTab -> {
                    appCoordinator.openWebPage(requireContext(), screenAction.url, false, true)
                }
            }
        }

        protectionPlansViewModel.checkoutState.observe(viewLifecycleOwner) { state ->
            // copy a changed protection selection back into the checkout state
            val checkoutState = checkoutViewModel.uiState
            val current = checkoutState.value
            // Nothing is copied while either side is null; only the selection is replaced, and
            // every other checkout field is kept through copy.
            if (state != null && current != null && state.protectionSelection != current.protectionSelection) {
                checkoutState.value = current.copy(protectionSelection = state.protectionSelection)
            }
        }

        // Navigation events are handled by ProtectionPlansNavObserver, which is given this
        // fragment.
        protectionPlansViewModel.navigationEvents.observe(viewLifecycleOwner, ProtectionPlansNavObserver(this))
    }
}
