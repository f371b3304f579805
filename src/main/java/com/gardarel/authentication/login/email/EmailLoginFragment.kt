package com.gardarel.authentication.login.email

import app.analytics.Logger2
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
import bindings.EmailLoginBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.repositories.network.user.UserRepository
import extensions.bindErrors
import extensions.setOnDebouncedClickListener
import injection.inject
import io.SUser
import javax.inject.Inject
import login.EmailLoginFragmentArgs
import login.EmailLoginFragmentDirections
import login.EmailLoginViewModelFactory
import app.login.email.EmailTextWatcher
import app.login.email.PasswordTextWatcher
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.UserRepository2
import app.remoteconfig.RemoteConfigRepository
import app.session.AdvertisingIdFetcher

/**
 * Email and password login screen. Inputs are locked while loading, a logged-in user closes the
 * flow, and string events are shown as dialogs.
 */
class EmailLoginFragment : Fragment() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var navigator: Navigator

    private lateinit var binding: EmailLoginBinding
    var disabledViews: List<View> = emptyList()
    /**
     * This view model is scoped to the fragment and built by EmailLoginViewModelFactory, not the
     * injected factory. Because it is lazy, it is created on first access in onCreateView.
     */
    private val viewModel: EmailLoginViewModel by lazy {
        ViewModelProvider(
                this,
                EmailLoginViewModelFactory(this)
        ).get(EmailLoginViewModel::class.java)
    }
    /**
     * This one is scoped to the activity and reads the injected factory, so it must not be touched
     * before inject(this) runs in onCreate.
     */
    private val sharedViewModel: AuthViewModel by activityViewModels { factory }

    private val navArgs: EmailLoginFragmentArgs by navArgs()

    @Inject lateinit var authRouter: AuthRepository
    @Inject lateinit var sharedRouter: UserRepository2
    @Inject lateinit var logger: Logger2
    @Inject lateinit var debugSettings: ListingFormState
    @Inject lateinit var resourceProvider: AdvertisingIdFetcher
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var sessionFlow: RemoteConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every @Inject lateinit field, including factory, stays unset until this call, so it must
        // run before any of them is read.
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmailLoginBinding.inflate(inflater)
        // The list is assigned before the isLoading observer below, so the first dispatch toggles
        // all four views.
        disabledViews = listOf(binding.forgotPasswordButton, binding.loginEmailLayout, binding.loginPasswordLayout, binding.loginButton)

        viewModel.isLoading.observe(
                viewLifecycleOwner,
            { isLoading ->
                disabledViews.forEach { it.isEnabled = !isLoading }
            }
        )

        bindErrors(this,
                mapOf(
                        binding.loginEmailLayout to viewModel.emailText,
                        binding.loginPasswordLayout to viewModel.passwordText
                ),
                2000,
                viewModel.viewModelScope)

        binding.loginEmailEditText.addTextChangedListener(EmailTextWatcher(this))
        binding.loginPasswordEditText.addTextChangedListener(PasswordTextWatcher(this))
        // The click only raises isLoading. The loginResult observer is what lowers it again.
        setOnDebouncedClickListener(binding.loginButton) {
            viewModel.isLoading.value = true
        }
        binding.forgotPasswordButton.setOnClickListener {
            // The current email text is passed on, so an empty field sends an empty string.
            findNavController().navigate(
                    EmailLoginFragmentDirections.toForgotAndResetPasswordFragment(binding.loginEmailEditText.text.toString())
            )
        }

        viewModel.loginResult.observe(
                viewLifecycleOwner,
                {
                    // This fires for every loginResult value, including the initial null, so the
                    // inputs are re-enabled whatever the outcome.
                    viewModel.isLoading.value = false
                }
        )

        viewModel.userEvent.observe(
                viewLifecycleOwner,
                { user ->
                    sharedViewModel.userLoggedIn(user)
                    // The shared view model is told before popping, so it holds the user when the
                    // root screen shows.
                    navigator.popToRoot()
                }
        )

        viewModel.stringEvent.observe(
                viewLifecycleOwner,
                { message ->
                    MaterialAlertDialogBuilder(requireContext())
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the password screen logs again.
        logger.trackScreen(SUser.accountLoginEmailFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // preFillFields stays set, so the prefill is applied again each time the view is
        // recreated.
        viewModel.preFillFields?.let {
            binding.loginEmailEditText.setText(it.email)
            if (it.password.isNotBlank()) {
                binding.loginPasswordEditText.setText(it.password)
            }
            if (it.focusField == EmailLoginViewModel.FocusTarget.EmailFocus) {
                val emailEditText = binding.loginEmailEditText
                // Focus and selection wait until after the queued layout work. cursor must not
                // exceed the email length, or setSelection throws.
                emailEditText.post {
                    emailEditText.requestFocus()
                    emailEditText.setSelection(it.cursor)
                }
            } else {
                binding.loginPasswordEditText.requestFocus()
                // In this branch cursor is 0 from the prefillEmail path, which is always valid.
                binding.loginPasswordEditText.setSelection(it.cursor)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
