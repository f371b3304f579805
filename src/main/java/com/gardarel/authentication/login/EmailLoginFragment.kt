/*
 * Drives the email-and-password sign-in screen: it forwards each change in the two text fields to
 * a screen-scoped presenter and renders what that presenter publishes back. The presenter's
 * sign-in result toggles the form controls, a loading overlay and a snackbar, and a successful
 * result is handed to the activity-scoped auth presenter. Dagger injection runs in onCreate,
 * before any presenter is first read, because the presenter factories use the injected fields.
 * Observers and listeners are attached in onCreateView, and prefill runs afterwards in
 * onViewCreated. Navigation leads to the follow-up and password-reset destinations.
 */
package com.gardarel.authentication.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.gardarel.Environment
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.authentication.AuthPresenter
import com.gardarel.authentication.R
import com.gardarel.authentication.databinding.FragmentLoginBinding
import com.gardarel.authentication.session.AdIdProvider
import com.gardarel.authentication.session.KochavaIdProvider
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenSignIn
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.ui.UiHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EmailLoginFragment : Fragment() {

    @Inject
    lateinit var logger: NeighborLogger
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var kochavaIdProvider: KochavaIdProvider
    @Inject lateinit var adIdProvider: AdIdProvider
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var urlHelper: NeighborURLHelper
    @Inject lateinit var environment: Environment
    @Inject lateinit var appCoordination: AppCoordination

    @Suppress("unused", "RedundantSuppression") // injection done by dagger
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val parentPresenter: AuthPresenter by activityViewModels { factory }
    /**
     * The presenter is created lazily through a one-off factory, so the navigation argument and
     * the injected dependencies are read only on first access, after injection in onCreate. The
     * ViewModelProvider reuses a stored instance when one exists, so the factory runs only when no
     * presenter is stored yet.
     */
    private val presenterEmail: EmailLoginPresenter by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prefillEmailAddress = args.prefillEmailAddress
                return EmailLoginPresenter(
                    resources,
                    logger,
                    authRepository,
                    sessionManager,
                    appConfig,
                    prefillEmailAddress,
                    adIdProvider,
                    kochavaIdProvider,
                    remoteConfigRepository
                ) as T
            }
        }).get(EmailLoginPresenter::class.java)
    }
    private val authPresenter: AuthPresenter by activityViewModels { factory }

    private val args: EmailLoginFragmentArgs by navArgs()

    private lateinit var binding: FragmentLoginBinding

    /**
     * These are the controls disabled while a request is loading. The list is empty until
     * onCreateView fills it, so updates made before that point change nothing.
     */
    private var inputComponents = listOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen before either lazily created presenter is first read, since their
        // factories use these injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenSignIn)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater)
        inputComponents = listOf(
            binding.forgotPasswordButton,
            binding.loginEmailLayout,
            binding.loginPasswordLayout,
            binding.loginButton
        )
        // Both setup calls read the binding, so they must come after inflation.
        setupClickListeners()
        setupObservations()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefill runs after the text watchers are attached, so text set here reaches the
        // presenter in the same way as typed input.
        preFillIfNeeded()
        configureToolbar()
    }

    private fun configureToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun preFillIfNeeded() {
        presenterEmail.preFillData?.apply {
            binding.loginEmailEditText.setText(email)
            if (password.isNotBlank()) {
                binding.loginPasswordEditText.setText(password)
            }

            if (focusField == EmailLoginPresenter.FormField.EmailField) {
                binding.loginEmailEditText.apply {
                    post {
                        requestFocus()
                        setSelection(cursor)
                    }
                }
            } else {
                binding.loginPasswordEditText.apply {
                    requestFocus()
                    setSelection(cursor)
                }
            }
        }
    }

    private fun setupObservations() {

        presenterEmail.userResource.observe(viewLifecycleOwner, Observer { resource ->
            binding.loadingView.visibility = View.GONE
            inputComponents.forEach { it.isEnabled = resource !is Loading }
            // The login button is also in inputComponents, so it is set again here. It stays
            // disabled unless canSignIn is exactly true, which means a null value counts as false.
            // For example, Success with canSignIn true enables it, and Loading always disables it.
            binding.loginButton.isEnabled = (presenterEmail.canSignIn.value == true) && resource !is Loading
            when (resource) {
                is Success -> {
                    authPresenter.onExistingUserLoginCompleted(resource.data)
                }
                is NetworkError -> {
                    // The snackbar is indefinite, so it stays until the user taps the dismiss
                    // action. The action has an empty body and only closes the bar.
                    val snackbar = Snackbar
                        .make(binding.loginButton, resource.message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.dismiss)) { }
                    snackbar.show()
                }
                is Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        presenterEmail.launchAuthFollowupScreen.observe(viewLifecycleOwner, Observer {
            // Each emitted value becomes the argument of the follow-up destination.
            findNavController().navigate(EmailLoginFragmentDirections.actionEmailLoginFragmentToAuthFollowUpFragment(it))
        })
    }

    private fun setupClickListeners() {
        bindButtonUpdatesToState()
        binding.loginEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text rather than the edited range, so the
                // presenter always holds the full field value.
                presenterEmail.emailTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.loginPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenterEmail.passwordTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        UiHelper.setThrottlingClickListener(binding.loginButton) {
            presenterEmail.signIn(
                binding.loginEmailEditText.text.toString(),
                binding.loginPasswordEditText.text.toString()
            )
            // The overlay is shown as soon as the button is clicked, before the presenter emits
            // Loading.
            binding.loadingView.visibility = View.VISIBLE
        }

        binding.forgotPasswordButton.setOnClickListener {
            // The current email text, which may be empty, is passed to the reset screen.
            val directions = EmailLoginFragmentDirections.actionEmailLoginFragmentToResetPasswordEntry(binding.loginEmailEditText.text.toString())
            it.findNavController().navigate(directions)
        }
    }

    private fun bindButtonUpdatesToState() {
        // This observer sets only the enabled state. The userResource observer overrides it while
        // a request is loading.
        presenterEmail.canSignIn.observe(viewLifecycleOwner, Observer {
            binding.loginButton.isEnabled = it
        })

        // Each layout is paired with its presenter error stream. The helper also receives a 2000
        // ms delay and the presenter's viewModelScope as the coroutine scope.
        UiHelper.bindTextInputLayoutToErrorsWithDelay(
            this,
            mapOf(
                binding.loginEmailLayout to presenterEmail.emailError,
                binding.loginPasswordLayout to presenterEmail.passwordError
            ),
            2000L,
            presenterEmail.viewModelScope
        )
    }
}
