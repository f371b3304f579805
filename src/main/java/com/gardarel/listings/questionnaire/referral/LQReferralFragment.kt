package com.gardarel.listings.questionnaire.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import injection.inject
import app.navigation4.Navigator
import referral.AllSetScreen
import app.home.di.ReferralViewModel
import referral.handleAction
import referral.handleEvent
import referral.handleNavigationEvent
import referral.handleResult
import app.ui.theme.ContentContainer

class LQReferralFragment : Fragment() {

    /**
     * Scoped to the activity, so questionnaire state is shared across its fragments, while the
     * referral model below lives only as long as this fragment.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel2> { factory }

    lateinit var factory: ViewModelProvider.Factory
    val referralViewModel by viewModels<ReferralViewModel> { factory }
    var analytics: Navigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view model is read: both delegates are lazy and read the lateinit
        // factory on first access, which throws if injection has not happened yet.
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                Scaffold { paddingValues ->
                    referralViewModel.screenState.observeAsState().value?.let { screen ->
                        AllSetScreen(
                            state = screen,
                            paddingValues = paddingValues,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle drops these observers when the view is destroyed, so a
        // view recreated from the back stack does not receive each event twice.
        questionnaireViewModel.resultEvent.observe(viewLifecycleOwner, this::handleResult)
        referralViewModel.actions.observe(viewLifecycleOwner, this::handleAction)
        referralViewModel.navigationEvents.observe(viewLifecycleOwner, this::handleNavigationEvent)
        referralViewModel.events.observe(viewLifecycleOwner, this::handleEvent)

    }
}
