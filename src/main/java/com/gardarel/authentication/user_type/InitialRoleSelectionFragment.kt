/*
 * Shows the first screen of the authentication flow, where the user chooses to list space, find
 * storage or sign in. Dependencies are injected in onCreate. onCreateView then inflates the
 * data-bound layout and gives it the app config, and onViewCreated wires the throttled buttons.
 * Listing space and signing in move within the navigation graph, while finding storage saves the
 * Renter role and leaves for the main activity. The AuthPresenter belongs to the host activity, so
 * click callbacks reach state shared with sibling fragments.
 */
package com.gardarel.authentication.user_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.Environment
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.authentication.AuthPresenter
import com.gardarel.authentication.R
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.authentication.databinding.FragmentInitialRoleSelectionBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenChooseExperience
import com.gardarel.models.AppConfig
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Store
import com.gardarel.utils.toColorInt
import com.gardarel.utils.ui.TypographyHelper
import com.gardarel.utils.ui.UiHelper.setThrottlingClickListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InitialRoleSelectionFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so sibling fragments get the same presenter; factory must be
     * injected before first access, which onCreate ensures.
     */
    private val parentPresenter: AuthPresenter by activityViewModels { factory }

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    @Inject
    lateinit var logger: NeighborLogger

    lateinit var binding: FragmentInitialRoleSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView and onViewCreated read appConfig, store and
        // the other lateinit fields, which would otherwise throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts as a new screen view.
        logger.logScreenView(ScreenChooseExperience)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_initial_role_selection,
            container,
            false
        )
        // binding is lateinit and set only here, so onViewCreated relies on onCreateView having
        // run first.
        binding.buildConfig = appConfig
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listYourSpaceButtonContainer.setThrottlingClickListener {
            parentPresenter.onWantToListMySpaceClicked()
            findNavController().navigate(
                InitialRoleSelectionFragmentDirections.actionInitialRoleSelectionFragmentToHostOnboardingFragment()
            )
        }

        binding.findStorageButtonContainer.setThrottlingClickListener {
            parentPresenter.onFindStorageClicked()
            // The role is saved before navigating, so it is already set when the main activity
            // starts.
            store.setActiveRole(UserRole.Renter)
            appCoordinator.navigateToMainActivity(requireActivity())
        }

        binding.signInButton.setThrottlingClickListener {
            findNavController().navigate(
                InitialRoleSelectionFragmentDirections.actionInitialRoleSelectionFragmentToAuthProviderSelection(AuthProviderScreenMode.LOGIN_MODE)
            )
        }

        // The environment label is filled only in debug builds; otherwise the view keeps its
        // layout text.
        if (appConfig.DEBUG) {
            binding.tvDebugEnvironment.text = "Debug Environment: ${environment.name}"
        }

        TypographyHelper.applyNeighborTextStyle(
            binding.signInButton,
            TypographyHelper.NeighborTextStyle.Subhead2
        )
        binding.signInButton.setTextColor(R.color.blue_60_dynamic.toColorInt(requireContext()))

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        binding.debugOptionsButton.setOnClickListener {

            appCoordinator.openDebugActivity(requireActivity())

        }
    }
}
