package com.gardarel.checkout.protectionplan

import analytics.Logger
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
import app.ui.widgets.FragmentInjector
import io.DetailsModel
import javax.inject.Inject
import navigation.NavigationEventHandler
import app.ui.theme.ContentContainer

/**
 * Shows protection plan choices during checkout and keeps the plan selection in sync between the
 * shared checkout state and this screen's view model.
 */
class COProtectionPlansFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so the selection is shared with the other checkout screens. The plan view
     * model below is scoped to this fragment.
     */
    private val checkoutViewModel : CheckoutViewModel by activityViewModels { factory }

    val protectionPlansViewModel: ProtectionPlanViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before either view model delegate is first read, since both need
        // factory.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { ContentContainer { ProtectionPlansComposable(protectionPlansViewModel) } }
        }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(DetailsModel.PROTECTION_PLANS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkoutViewModel.resources.observe(viewLifecycleOwner) { state ->
            // if the protection selection has not changed, do nothing
            val cState = protectionPlansViewModel.checkoutState.value
            // The two observers copy the selection in opposite directions. Returning when it is
            // unchanged stops them from triggering each other endlessly. A null cState always
            // passes through, so quotes load once.
            if (cState != null && cState.protectionSelection == state.protectionSelection) return@observe

            // when updating the state, modify the ProtectionPlanViewModel checkout state
            protectionPlansViewModel.checkoutState.value = state

            // the first state received triggers loading the quotes
            if (cState == null) protectionPlansViewModel.loadQuotes(state)
        }

        protectionPlansViewModel.actions.observe(viewLifecycleOwner) { screenAction ->
            when (screenAction) {
                is ProtectionPlanViewModel.ScreenAction.InitiatePhoneDialer -> {
                    appCoordinator.openUrl(requireContext(), screenAction.phoneNumber)
                }

                is ProtectionPlanViewModel.ScreenAction.OpenCustomChromeTab -> {
                    appCoordinator.openWebPage(requireContext(), screenAction.url, false, true)
                }
            }
        }

        // Writes back only when the selections differ, so the resources observer then sees equal
        // selections and returns early.
        protectionPlansViewModel.checkoutState.observe(viewLifecycleOwner) { state ->
            // copy a changed protection selection back into the checkout state
            val checkoutState = checkoutViewModel.resources
            val current = checkoutState.value
            if (state != null && current != null && state.protectionSelection != current.protectionSelection) {
                checkoutState.value = current.copy(protectionSelection = state.protectionSelection)
            }
        }

        val navigationHandler = NavigationEventHandler(this)
        protectionPlansViewModel.navigationEvents.observe(viewLifecycleOwner, Observer(navigationHandler))
    }
}
