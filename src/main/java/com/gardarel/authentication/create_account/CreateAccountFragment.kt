/*
 * Runs the sign-up screen: a data-bound form whose state and validation live in a
 * CreateAccountPresenter scoped to this fragment, while a finished signup is handed to an
 * AuthPresenter shared with the host activity. Dependencies are injected in onCreate, so the lazy
 * presenter and role list may only be touched after that. onCreateView builds the binding, wires
 * the role list and button, and subscribes to the presenter's LiveData; onViewCreated then sets up
 * the toolbar, the terms checkbox and the role group's visibility. Results come back through
 * accountCreation: Loading shows a spinner, Success passes the User up, and a non-blank
 * NetworkError shows an alert. A separate existing-account signal opens a dialog that offers
 * sign-in.
 */
package com.gardarel.authentication.create_account

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.authentication.AuthPresenter
import com.gardarel.authentication.R
import com.gardarel.authentication.databinding.FragmentCreateAccountBinding
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenRegister
import com.gardarel.models.AppConfig
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.clickableSpan
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.hideKeyboard
import com.gardarel.utils.ui.list.SingleSelectionListPresenterV2
import com.gardarel.utils.ui.toAlpha
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreateAccountFragment : Fragment() {

    private lateinit var binding: FragmentCreateAccountBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var adidProvider: AdIdProvider

    @Inject
    lateinit var kochavaIdProvider: KochavaIdProvider

    // Shared with the activity, built by the injected factory
    private val parentPresenter: AuthPresenter by activityViewModels { factory }

    /**
     * Navigation arguments; only ssoAccountInfo is read, and it goes into the presenter's
     * constructor.
     */
    val args: CreateAccountFragmentArgs by navArgs()

    /**
     * A custom factory is needed because the presenter's constructor takes the role inferred by
     * the parent presenter, the nav args and the injected repositories. The provider is keyed to
     * this fragment, so an instance that is already stored is reused and the factory runs only
     * when none exists.
     */
    private val presenter: CreateAccountPresenter by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                // The unchecked cast holds only because this provider is asked for nothing but
                // CreateAccountPresenter.
                return CreateAccountPresenter(
                    parentPresenter.inferredRole,
                    args.ssoAccountInfo,
                    resources,
                    authRepository,
                    userRepository,
                    appConfig,
                    neighborURLHelper,
                    remoteConfigRepository,
                    logger,
                    adidProvider,
                    kochavaIdProvider
                ) as T
            }
        }).get(CreateAccountPresenter::class.java)
    }

    /**
     * The initial selection is read from enteredRole once, on first access. After that, each
     * change is pushed to the presenter, and the callback's second argument is ignored.
     */
    val roleSelectionController: SingleSelectionListPresenterV2<UserRole> by lazy {
        SingleSelectionListPresenterV2(
            allOptions = presenter.allRoles(),
            initialSelection = presenter.enteredRole.value,
            onSelectionChange = { role, _ -> presenter.onRoleSelectionUpdated(role) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the lateinit fields, since both the parentPresenter
        // factory and the lazy presenter depend on them.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenRegister)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's binding expressions read the presenter. Using viewLifecycleOwner makes its
        // LiveData bindings stop when the view is destroyed, even though the fragment lives on.
        binding = FragmentCreateAccountBinding.inflate(inflater).apply {
            presenter = this@CreateAccountFragment.presenter
            lifecycleOwner = viewLifecycleOwner
        }

        // This is the first access to roleSelectionController, so it also triggers creation of the
        // presenter.
        setupViewListeners()
        setupObservations()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        setupTermsOfServiceCheckbox()
        setupVisibility()
    }


    private fun configureToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's back arrow behaves the same as the system back action.
            requireActivity().onBackPressed()
        }
    }

    private fun setupVisibility() {
        // Read once when the view is created; it is not observed, so later changes to
        // showRoleQuestion are not reflected.
        binding.groupRoleSelection.visibility = when (presenter.showRoleQuestion) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun setupTermsOfServiceCheckbox() {
        val disclaimerSpan = SpannableStringBuilder().apply {
            append(getString(R.string.i_agree_to_nbrs))
            // The span covers only the second string. For example, if the first string is 10
            // characters and the second 16, the link spans 10 to 26, so only that part opens the
            // terms URL.
            val urlString = clickableSpan {
                appCoordinator.openCustomChromeTab(requireContext(), presenter.termsOfServiceUrl)
            }
            val start = length
            append(getString(R.string.signup_disclaimer_part_2_tos))
            setSpan(urlString, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.cbTermsOfService.text = SpannedString(disclaimerSpan)
        // Without LinkMovementMethod, taps on the ClickableSpan are not delivered to its handler.
        binding.cbTermsOfService.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViewListeners() {
        roleSelectionController.bindRecyclerView(binding.rvRoleSelection)
        binding.createAccountButton.setOnClickListener {
            // The keyboard is hidden before the presenter starts creating the account.
            requireContext().hideKeyboard(requireView())
            presenter.onCreateAccountClicked()
        }
    }

    private fun setupObservations() {
        // Opacity and enabled state are always set together from the same value.
        presenter.enableCreateAccountButton.observe(viewLifecycleOwner) { isEnabled ->
            binding.createAccountButton.alpha = isEnabled.toAlpha()
            binding.createAccountButton.isEnabled = isEnabled
        }

        // Each input layout shows the error from its paired LiveData, with a two-second bind
        // delay. The scope passed in is the presenter's viewModelScope, which is cancelled when
        // the presenter is cleared, not when the view is destroyed.
        UiHelper.bindTextInputLayoutToErrorsWithDelay(
            viewLifecycleOwner,
            resources,
            mapOf(
                binding.firstNameInputLayout to presenter.firstNameError,
                binding.lastNameInputLayout to presenter.lastNameError,
                binding.emailEditTextLayout to presenter.emailError,
                binding.passwordEditTextLayout to presenter.passwordError,
                binding.phoneEditTextLayout to presenter.phoneError
            ),
            bindDelay = 2_000L,
            coroutineScope = presenter.viewModelScope
        )

        presenter.accountCreation.observe(viewLifecycleOwner) { resource ->
            binding.loadingView.isVisible = false
            // On Success, the data is cast to User and the parent presenter takes over the flow
            // after signup.
            when (resource) {
                is Success -> parentPresenter.onNewUserSignupCompleted(resource.data as User)
                is Loading -> binding.loadingView.isVisible = true
                is NetworkError -> {
                    // A blank error message produces no alert; the user only sees the spinner
                    // disappear.
                    if (resource.message.isNotBlank()) {
                        showErrorAlert(
                            requireActivity(),
                            appCoordinator,
                            resource.message,
                            R.string.whoops,
                            false
                        )
                    }
                }
            }
        }

        // Every emission opens a new dialog carrying the presenter's message.
        presenter.promptAccountAlreadyExist.observe(viewLifecycleOwner) { errorMessage ->
            promptAccountAlreadyExistDialog(message = errorMessage)
        }
    }

    private fun promptAccountAlreadyExistDialog(message: String) {
        // Sign-in reads the email field when the button is tapped, not when the dialog is built,
        // and opens email login prefilled with it. Report forwards the same message to the app's
        // problem reporter.
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setTitle(R.string.account_exists)
            .setMessage(message)
            .setPositiveButton(R.string.sign_in) { _, _ ->
                val directions = CreateAccountFragmentDirections
                    .actionCreateAccountFragmentToEmailLoginFragment(binding.emailEditText.text.toString())
                findNavController().navigate(directions)
            }
            .setNegativeButton(R.string.dismiss) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setNeutralButton(R.string.report) { _, _ ->
                appCoordinator.reportProblem(requireActivity(), message)
            }
            .show()
    }
}
