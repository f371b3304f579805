/*
 * Runs the email-and-password login screen. The fragment builds its own EmailLoginViewModel
 * through EmailLoginViewModelFactory and an activity-scoped AuthViewModel through the injected
 * factory, passes the typed credentials to the view model, and reacts to what that model
 * publishes. isLoading disables the inputs while a request runs, loginResult ends that state and
 * either hands off to the shared model or shows an error dialog, and userEvent and stringEvent
 * move to other destinations. Injection in onCreate has to finish before onCreateView, whose
 * observers use the injected navigator and factory.
 */
package com.gardarel.authentication.login.email

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthRepository
import app.authentication.flow.AuthViewModel
import com.gardarel.authentication.databinding.FragmentLoginBinding
import app.review.ErrorResource
import app.review.Success
import app.links.showErrorDialog
import com.gardarel.js.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.repositories.network.user.UserRepository
import app.banner.bindErrors
import app.banner.setOnDebouncedClickListener
import dagger.android.support.AndroidSupportInjection
import io.EmailLoginScreen
import javax.inject.Inject
import androidx.core.os.bundleOf
import com.gardarel.authentication.login.EmailLoginFragmentArgs
import app.login.email.EmailLoginToResetPasswordAction
import login.EmailLoginViewModelFactory
import app.login.email.EmailTextWatcher
import app.login.email.PasswordTextWatcher
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.session.AdvertisingIdFetcher

class EmailLoginFragment : Fragment() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var navigator: Navigator

    private lateinit var binding: FragmentLoginBinding
    var disabledViews: List<View> = emptyList()
    /**
     * Scoped to this fragment and built by EmailLoginViewModelFactory rather than the injected
     * factory, so it is created on first access and survives configuration changes with the
     * fragment.
     */
    val viewModel: EmailLoginViewModel by lazy {
        ViewModelProvider(
                this,
                EmailLoginViewModelFactory(this)
        ).get(EmailLoginViewModel::class.java)
    }
    /**
     * Shared across every fragment of the host activity; the lazy delegate only reads factory on
     * first use, which comes after injection.
     */
    private val sharedViewModel: AuthViewModel by activityViewModels { factory }

    val navArgs: EmailLoginFragmentArgs by navArgs()

    @Inject lateinit var authRouter: AuthRepository
    @Inject lateinit var sharedRouter: SessionManager
    @Inject lateinit var logger: Logger
    @Inject lateinit var debugSettings: ListingFormState
    @Inject lateinit var resourceProvider: AdvertisingIdFetcher
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var sessionFlow: RemoteConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills every @Inject lateinit field; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(inflater)
        // These are the views locked while a request runs.
        disabledViews = listOf(binding.forgotPasswordButton, binding.loginEmailLayout, binding.loginPasswordLayout, binding.loginButton)

        viewModel.isLoading.observe(
                viewLifecycleOwner,
            { isLoading ->
                disabledViews.forEach { it.isEnabled = !isLoading }
                // The forEach above re-enables the login button too, so this line narrows it
                // again: with isLoading false but isLoginEnabled false, the loop sets it true and
                // this line sets it back to false.
                binding.loginButton.isEnabled = !isLoading && viewModel.isLoginEnabled.value == true
            }
        )

        // Each input layout is paired with the view model's LiveData for that field, and the view
        // model's scope is passed, so work started there lasts as long as the view model rather
        // than the view.
        bindErrors(this,
                mapOf(
                        binding.loginEmailLayout to viewModel.emailText,
                        binding.loginPasswordLayout to viewModel.passwordText
                ),
                2000,
                viewModel.viewModelScope)

        binding.loginEmailEditText.addTextChangedListener(EmailTextWatcher(this))
        binding.loginPasswordEditText.addTextChangedListener(PasswordTextWatcher(this))
        viewModel.isLoginEnabled.observe(viewLifecycleOwner) { binding.loginButton.isEnabled = it }
        setOnDebouncedClickListener(binding.loginButton) {
            // Set before the call so the inputs lock at once; the loginResult observer is what
            // sets it back to false.
            viewModel.isLoading.value = true
            viewModel.login(binding.loginEmailEditText.text.toString(), binding.loginPasswordEditText.text.toString())
        }
        binding.forgotPasswordButton.setOnClickListener {
            // The current email text is carried to the reset screen, possibly empty.
            findNavController().navigate(
                    EmailLoginToResetPasswordAction(binding.loginEmailEditText.text.toString())
            )
        }

        viewModel.loginResult.observe(
                viewLifecycleOwner,
                {
                    // loginResult starts with an explicit null, so this observer also runs once on
                    // attach with null, which falls to the else branch and only clears isLoading.
                    viewModel.isLoading.value = false
                    when (it) {
                        is Success -> sharedViewModel.checkIdentityVerification()
                        is ErrorResource -> showErrorDialog(requireActivity(), navigator, it.message, appendTryLater = false)
                        else -> {}
                    }
                }
        )

        viewModel.userEvent.observe(
                viewLifecycleOwner,
                { user ->
                    sharedViewModel.verifyUser(user)
                    // inclusive is false, so initialRoleSelectionFragment stays on the stack and
                    // becomes the visible screen.
                    findNavController().popBackStack(R.id.initialRoleSelectionFragment, false)
                }
        )

        viewModel.stringEvent.observe(
                viewLifecycleOwner,
                { email ->
                    // An unverified email: the screen that resends its confirmation link opens.
                    findNavController().navigate(R.id.resendVerificationEmailFragment, bundleOf("email" to email))
                }
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the reset or resend screens logs the screen
        // again.
        logger.trackScreen(EmailLoginScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when neither a navigation email nor the debug prefill applies, leaving both fields
        // empty.
        viewModel.preFillFields?.let {
            binding.loginEmailEditText.setText(it.email)
            // A blank password is skipped so the field keeps whatever text it already holds.
            if (it.password.isNotBlank()) {
                binding.loginPasswordEditText.setText(it.password)
            }
            if (it.focusField == EmailLoginViewModel.FocusTarget.EmailFocus) {
                val emailEditText = binding.loginEmailEditText
                // Focus and selection are posted to run after the current layout pass; cursor must
                // lie within the email text's length or setSelection throws.
                emailEditText.post {
                    emailEditText.requestFocus()
                    emailEditText.setSelection(it.cursor)
                }
            } else {
                // The password branch runs immediately; with a navigation email the cursor is 0,
                // which is valid even for an empty password field.
                binding.loginPasswordEditText.requestFocus()
                binding.loginPasswordEditText.setSelection(it.cursor)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
