/*
 * Hosts a Compose screen for the verification outcome step inside a Fragment, drawing the view
 * model's state and passing its one-off outputs on to navigation. Injection runs in onCreate,
 * before the view models, which are made lazily through the injected factory, are first read. The
 * view state is collected inside Compose, while actions, user updates, user data and navigation
 * events are observed against the view lifecycle.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import android.os.Bundle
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
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import app.ui.theme.ContentContainer
import mn.NavDataObserver
import mn.UserChangeHandler
import mn.UserSyncHandler

/**
 * Screen shown for the verification outcome step of the listing questionnaire.
 */
class LQPVerificationOutcomeFragment : Fragment() {

    /**
     * Both view model delegates use this factory, so it must be injected before either is read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appCoordinator: Navigator

    /**
     * The parent model is scoped to the activity and shared with its other screens; viewModel is
     * scoped to this fragment alone.
     */
    val parentViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }
    val viewModel: VerificationOutcomeViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing before this call reads a view model, which keeps the lazy delegates from running
        // without a factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // Subscribes to viewState and recomposes the content each time it emits a new
                // value.
                val state by viewModel.viewState.collectAsState()
                VerificationOutcomeContent(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not register them twice.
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
        // Null results are skipped; each non-null one goes to a new UserChangeHandler built around
        // this fragment.
        parentViewModel.user.observe(viewLifecycleOwner) { result ->
            result?.let(UserChangeHandler(this))
        }
        viewModel.userDataView.observe(viewLifecycleOwner) { view ->
            view?.let(UserSyncHandler(this))
        }
        // Navigation events are handed to an observer that receives this fragment.
        viewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
    }
}
