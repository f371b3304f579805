package com.gardarel.listings.questionnaire.verificationoutcome

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import coordinator.AppCoordinator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import app.ui.theme.ContentContainer

/**
 * Screen shown for the verification outcome step of the listing questionnaire.
 */
class LQPVerificationOutcomeFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appCoordinator: AppCoordinator

    /**
     * Shared with the activity, so the questionnaire state outlives this fragment. The fragment's
     * own model is recreated with it.
     */
    private val parentViewModel: QuestionnaireViewModel2 by activityViewModels { factory }
    private val viewModel: VerificationOutcomeViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before either view model is first accessed, because both lazy delegates read
        // the injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // Recomposes on every new view state emitted by the view model.
                val state by viewModel.viewState.collectAsState()
                LQPVerificationPlayground(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.actionQueue.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VerificationOutcomeViewModel.Action.OpenChromeTab -> {
                    appCoordinator.openWebPage(
                        requireContext(),
                        event.url,
                        false,
                        true
                    )
                }
            }
        }
        parentViewModel.userSyncResult.observe(viewLifecycleOwner) { result ->
            handleUserSyncResult(result)
        }
        viewModel.userDataView.observe(viewLifecycleOwner) { view ->
            Log.d("VerificationOutcome", "User data view:\nid=${view.id}\nprofileId=${view.profileId}\nhasHost=${view.hasHostProfile}\nisAus=${view.isAustralian}")
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VerificationOutcomeViewModel.OutcomeNavigationEvent.NavigateToPreviousStage -> {
                    // Reopens the listing flow at the previous stage and carries over the same
                    // listing, affiliate code and invite token.
                    navigator.push(
                        NavDataCommon.LIST_PROPERTY(
                            listingId = event.intentModel.listingId,
                            affiliateCode = event.intentModel.affiliateCode,
                            inviteToken = event.intentModel.inviteToken,
                            listingQuestionnaire = ListingQuestionnaireDefinition(
                                stage = event.previousStage,
                            )
                        )
                    )
                }

                is VerificationOutcomeViewModel.OutcomeNavigationEvent.NavigateToQuestionnaireStart -> {
                    // Sets no stage. The RESTART override sends the flow back to the
                    // questionnaire's entry point for the same listing.
                    navigator.push(
                        NavDataCommon.LIST_PROPERTY(
                            listingId = event.intentModel.listingId,
                            affiliateCode = event.intentModel.affiliateCode,
                            inviteToken = event.intentModel.inviteToken,
                            listingQuestionnaire = ListingQuestionnaireDefinition(
                                entryOverride = ListingQuestionnaireDefinition.EntryOverride.RESTART,
                            ),
                        )
                    )
                }
            }
        }
    }
}
