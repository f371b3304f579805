/*
 * Hosts the authentication follow-up step as a Compose screen inside a fragment. Dagger fills the
 * injected fields in onCreate, and onCreateView sets up a ComposeView that draws
 * AuthFollowUpContent. In onViewCreated, the view model's navigation and URL events are handed to
 * handler objects. When no verification, phone or role-selection step applies, navigation is
 * triggered at once.
 */
package com.gardarel.authentication.followup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.Logger
import app.authentication.flow.AuthViewModel
import com.gardarel.repositories.network.user.UserRepository
import followup.AuthFollowUpFragmentArgs
import contactsupport.FollowUpViewModelFactory
import contactsupport.OnboardingViewModel
import contactsupport.OpenUrlHandler
import contactsupport.StateObserver
import dagger.android.support.AndroidSupportInjection
import io.LeadSourceScreen
import javax.inject.Inject
import app.banner.hideKeyboard
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.auth.AuthRepository
import app.links.UrlBuilder
import app.review.UserPreferences
import app.ui.theme.ContentContainer

class AuthFollowUpFragment : Fragment() {
    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var neighborURLHelper: UrlBuilder

    val args: AuthFollowUpFragmentArgs by navArgs()

    /**
     * This holds the Lazy itself, not the view model. The factory lambda reads the injected
     * factory only on first access, so that access must come after onCreate.
     */
    val composeViewModel = activityViewModels<AuthViewModel> { factory }
    /**
     * Scoped to this fragment rather than the activity, and created on first access by the
     * composition or by onViewCreated.
     */
    val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(
            this,
            FollowUpViewModelFactory(this),
        )[OnboardingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; reading any of them before this point throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    this@AuthFollowUpFragment.AuthFollowUpContent()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logger.trackScreen(LeadSourceScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers follow the view lifecycle, so they detach when the view is destroyed and
        // attach again on a new view.
        viewModel.navigateEvent.observe(
            viewLifecycleOwner,
            StateObserver(this),
        )
        viewModel.urlEvent.observe(
            viewLifecycleOwner,
            OpenUrlHandler(this),
        )
        hideKeyboard(requireContext(), requireView())
        // With no remaining step to show, this posts true, and StateObserver receives it once the
        // view lifecycle is started.
        if (this.viewModel.verificationFlag == false && this.viewModel.isPhoneRequired == false && !this.viewModel.isRoleSelectionEnabled) {
            viewModel.navigateEvent.setValue(true)
        }
    }
}
