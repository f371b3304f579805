/*
 * Shows the first screen of sign-up, where the user picks a role or goes to sign in. Injection in
 * onCreate fills the fields, onCreateView inflates the binding, and onViewCreated wires the click
 * handlers. Choosing host or renter writes flags on an AuthViewModel that is scoped to the
 * activity, so later screens in the same activity see the choice. The host path navigates to
 * onboarding. The renter path also saves the role in preferences and then hands off to the
 * Navigator. Both sign-in buttons open auth provider selection in login mode.
 */
package com.gardarel.authentication.usertype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.Logger
import app.authentication.flow.AuthViewModel
import app.bindings.WelcomeBindingBase
import app.models.ListingFormState
import app.navigation.ActionToAuthProviderSelection
import app.navigation4.Navigator
import app.review.UserPreferences
import app.ui.setOnDebouncedClickListener
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import dagger.android.support.AndroidSupportInjection
import environment.AppEnvironment
import io.ScreenEvent
import javax.inject.Inject

class InitialRoleSelectionFragment : Fragment() {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var environment: AppEnvironment

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var appConfig: ListingFormState

    /**
     * Set in onCreateView and first read in onViewCreated, which runs after it, so the lateinit is
     * always set by then.
     */
    lateinit var binding: WelcomeBindingBase

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the hosting activity
    private val viewModel by activityViewModels<AuthViewModel> {
        // The lambda runs only on the first read of viewModel, which happens inside click
        // handlers, after injection has set factory.
        factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView reads appConfig and before any click reads the viewModel
        // delegate, because both depend on injected lateinit fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_initial_role_selection, container, false)

        binding.viewModel = appConfig
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ScreenEvent.DEFAULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerBecomeHost.setOnDebouncedClickListener {
            // Both flags are set so that an earlier choice is cleared: a user who tapped find
            // storage, came back and then tapped host ends with isHost true and isRenter false.
            viewModel.isHost = true
            viewModel.isRenter = false
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_initialRoleSelectionFragment_to_hostOnboardingFragment))
        }

        binding.containerFindStorage.setOnDebouncedClickListener {
            viewModel.isRenter = true
            viewModel.isHost = false
            // apply() writes in the background. Only this path saves a role here; the host path
            // writes nothing to preferences.
            store.prefs.edit().putString("activeUserRole", "Renter").apply()
            appCoordinator.openPermissionRequest(requireActivity(), true, false)
        }


        binding.signInButton.setOnDebouncedClickListener {
            findNavController().navigate(
                ActionToAuthProviderSelection(
                    initialScreenMode = AuthProviderScreenMode.LOGIN_MODE
                )
            )
        }

        // The environment label is shown only when the flag is on; otherwise the text stays as the
        // layout sets it.
        if (appConfig.isEnabled) {
            binding.textView2.text = "Debug Environment: ${environment.label}"
        }
        //hide actionbar for initial selection fragment
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Same destination as signInButton, but this uses a plain listener, so taps on it are not
        // debounced.
        binding.button.setOnClickListener {
            findNavController().navigate(
                ActionToAuthProviderSelection(
                    initialScreenMode = AuthProviderScreenMode.LOGIN_MODE
                )
            )
        }
    }
}
