/*
 * Shows the sign-in provider screen: a data-bound layout with Google, Facebook and email entry
 * points, plus a Compose phone-number form, all driven by AuthProviderViewModel. onCreate injects
 * the dependencies. onCreateView then builds the binding, the Google delegate, the Facebook
 * wiring, the LiveData observers and the disclaimer links, and onViewCreated sets the Compose
 * content. Sign-in results come back through onActivityResult: the Google request code goes to
 * googleSignInDelegate, whose success feeds viewModel.signInWithGoogleFlow, and every other code
 * goes to the Facebook CallbackManager. View model events are handed to handler objects built with
 * this fragment, and a back callback tied to screenMode restores the mode the screen was opened
 * in.
 */
package com.gardarel.authentication.authprovider

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.Logger
import app.auth.AuthRepository
import app.authentication.flow.AuthViewModel
import app.bindings.LoginFormBinding
import app.button.drawButton
import app.compose3.VerticalSpacer
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.remoteconfig.RemoteConfigRepository
import app.session.AdvertisingIdFetcher
import animation.ClickableLinkSpan
import auth.ui.AuthStateRenderer
import auth.ui.AuthViewModelFactory
import auth.ui.ComposeContentLambda
import auth.ui.PhoneNumberScreenComposables
import auth.ui.CreateAccountNavLambda
import auth.ui.EmailLoginNavLambda
import auth.ui.FacebookAuthHelper
import auth.ui.FacebookLoginResultHandler
import auth.ui.GoogleSignInClickListener
import auth.ui.GoogleSignInOptionsBuilder
import auth.ui.OpenUrlAction
import auth.ui.PrivacyPolicyAction
import auth.ui.SsoCreateAccountLambda
import auth.ui.SsoSignupConfirmLambda
import auth.ui.TermsOfServiceAction
import auth.ui.UserSelectedLambda
import com.gardarel.repositories.network.auth.SupportedSSO
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import environment.AppEnvironment
import io.AuthProviderScreen
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.gardarel.js.R
import javax.inject.Inject

class AuthProviderSelectionFragment : Fragment() {
    lateinit var binding: LoginFormBinding
    @Inject lateinit var environment: AppEnvironment
    @Inject lateinit var logger: Logger
    @Inject lateinit var appCoordinator: Navigator
    /**
     * Not injected: it is assigned in onCreateView, which must run before onActivityResult handles
     * a Google result.
     */
    lateinit var googleSignInDelegate: GoogleSignInOptionsBuilder
    @Inject lateinit var facebookAuthHelper: FacebookAuthHelper
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var adIdProvider: AdvertisingIdFetcher
    @Inject lateinit var neighborURLHelper: UrlBuilder
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * navArgs returns a Lazy, so the arguments are parsed only when onCreateView reads
     * initialScreenMode through value.
     */
    val activityViewModel = navArgs<AuthProviderSelectionFragmentArgs>()
    /**
     * Activity-scoped and lazy, so the injected factory is only read on first access, after
     * injection.
     */
    val sharedViewModel = activityViewModels<AuthViewModel> { factory }

    /**
     * Fragment-scoped and created on first access; that first access is binding.setAuthProvider in
     * onCreateView.
     */
    private val viewModelLazy: AuthProviderViewModel by lazy {
        ViewModelProvider(
            this,
            AuthViewModelFactory(this),
        )[AuthProviderViewModel::class.java]
    }

    /**
     * Created with the fragment and shared with facebookAuthHelper.setUp, so the login callbacks
     * registered there receive the results forwarded from onActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()

    val viewModel: AuthProviderViewModel
        get() = viewModelLazy

    /**
     * Stateless render of the Show state: the field displays state.enteredNumber and changes only
     * when the view model emits a new state after onPhoneNumberUpdated.
     */
    @Composable
    fun renderState(state: AuthProviderViewModel.ScreenContent.Show) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // The PhoneNumber content type lets autofill offer stored phone numbers for this
            // field.
            OutlinedTextField(
                value = state.enteredNumber,
                onValueChange = { state.onPhoneNumberUpdated(it) },
                modifier = Modifier
                    .semantics { contentType = ContentType.PhoneNumber }
                    .fillMaxWidth(),
                label = PhoneNumberScreenComposables.phoneNumberScreenContent,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = if (state.buttonData.isEnabled) ImeAction.Done else ImeAction.None,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.buttonData.isEnabled) {
                            // Checked again even though imeAction is None while disabled, so a
                            // keyboard action still pending from an enabled state cannot submit.
                            // For example, with isEnabled false, pressing Done does nothing.
                            state.buttonData.onClick()
                        }
                    },
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
            // Spacing between the field and the error text or button.
            VerticalSpacer(4.dp)
            // AnimatedVisibility keeps drawing its content during the exit animation after
            // errorMessage turns null, which is why the text falls back to an empty string.
            AnimatedVisibility(visible = state.errorMessage != null) {
                Text(
                    text = state.errorMessage ?: "",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelLarge,
                )
                VerticalSpacer(4.dp)
            }
            // Uses the same onClick and enabled flag as the keyboard Done path, so both submit the
            // same way.
            drawButton(
                onClick = state.buttonData.onClick,
                text = state.buttonData.text,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.buttonData.isEnabled,
            )
        }
    }

    /**
     * Routes the results of sign-in intents: one request code is handled as Google, and every
     * other code goes to Facebook.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in intent
        if (requestCode == 1000) {
            // Shown before the result is parsed; within this method only the failure branch hides
            // it again.
            binding.loadingView.visibility = View.VISIBLE
            googleSignInDelegate.onActivityResult(
                data,
                onSuccess = { idToken, email, firstName, lastName ->
                    viewModel.signInWithGoogleFlow(
                        idToken,
                        email,
                        firstName,
                        lastName,
                        SupportedSSO.Google,
                    )
                },
                onFailure = {
                    if (it is ApiException) {
                        // The status code is written to logcat only for ApiException failures.
                        Log.w(
                            AuthProviderSelectionFragment::class.simpleName,
                            "signInResult:failed code=" + it.statusCode,
                        )
                    }

                    if (it is ApiException &&
                        it.statusCode in
                        listOf(
                            GoogleSignInStatusCodes.SIGN_IN_CANCELLED,
                            GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS,
                        )
                    ) {
                        logger.logError(it.message ?: "Non-fatal Google Sign-In Issue")
                    } else {
                        logger.logException(it)
                    }
                    binding.loadingView.visibility = View.GONE
                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.whoops)
                        setMessage(R.string.problemSigningIn)
                        show()
                    }
                },
            )

        } else {
            // The Facebook SDK matches its own request codes inside the CallbackManager.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Injection runs here, before onCreateView, so every injected field used there is already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached; the returned root is added to the container
        // by the fragment manager.
        binding =
            DataBindingUtil.inflate<LoginFormBinding>(
                inflater,
                R.layout.fragment_auth_provider_selection,
                null,
                false,
            )
        binding.setAuthProvider(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        googleSignInDelegate = GoogleSignInOptionsBuilder(this, logger, environment)
        binding.toolbar.setNavigationOnClickListener {
            // Forwarding to the dispatcher sends the toolbar arrow through the same callbacks as
            // system back, including backToOpenedMode.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Facebook sign-in through the hidden login button
        facebookAuthHelper.setUp(
            this,
            binding.forgotButton,
            binding.facebookLogin,
            FacebookLoginResultHandler(this),
            callbackManager,
        )
        binding.termsButton.setOnClickListener(GoogleSignInClickListener(this))

        // Observers bound to viewLifecycleOwner are removed with the view, so recreating the view
        // does not stack duplicate observers.
        viewModel.resultState.observe(viewLifecycleOwner, AuthStateRenderer(this))

        viewModel.phoneNumberEvent.observe(viewLifecycleOwner, OpenUrlAction(this))
        viewModel.userEvent.observe(viewLifecycleOwner, UserSelectedLambda(this))
        viewModel.ssoAccountEvent.observe(viewLifecycleOwner, SsoCreateAccountLambda(this))
        viewModel.ssoNewAccountEvent.observe(viewLifecycleOwner, SsoSignupConfirmLambda(this))
        // The email button posts the event of the other mode: in login mode it opens email sign-in.
        viewModel.goToSignupEvent.observe(viewLifecycleOwner, EmailLoginNavLambda(this))
        viewModel.goToLoginEvent.observe(viewLifecycleOwner, CreateAccountNavLambda(this))
        viewModel.navigationEvent.observe(viewLifecycleOwner, PhoneNumberEventHandler(this))

        /** For accessing Privacy/Terms of Use below */
        val disclaimerText = if (viewModel.signupEnabled) {
            R.string.signup_disclaimer_part_1
        } else {
            R.string.signup_disclaimer_part_1_without_facebook
        }

        // Before each linked part is appended, current records the start offset, and the span
        // covers current to length. For example, a first part of 40 characters and a terms part of
        // 16 characters give a span from 40 to 56.
        val spannable = SpannableStringBuilder().apply {
            append(getString(disclaimerText))

            var current = length
            append(getString(R.string.signup_disclaimer_part_2_tos))
            setSpan(
                ClickableLinkSpan(TermsOfServiceAction(this@AuthProviderSelectionFragment), false),
                current,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            append(getString(R.string.signup_disclaimer_part_3))

            current = length
            append(getString(R.string.signup_disclaimer_part_4_privacy))
            setSpan(
                ClickableLinkSpan(PrivacyPolicyAction(this@AuthProviderSelectionFragment), false),
                current,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        // An immutable copy of the built text is what the TextView receives.
        val spannedString = SpannedString(spannable)
        binding.titleText.text = spannedString
        // ClickableSpan clicks only fire when the TextView uses LinkMovementMethod.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // A page switched to the other mode (the sign-in page's "Create a new account") goes back
        // to the mode it was opened in, as to the page that opened it.
        val openedMode = activityViewModel.value.initialScreenMode
        // Added disabled and enabled only while screenMode differs from openedMode. Back then
        // switches the mode instead of leaving, and the observer disables the callback again. For
        // example, opened in login and switched to signup, the first back returns to login and the
        // second leaves the screen.
        val backToOpenedMode = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            viewModel.screenMode.value = openedMode
        }
        viewModel.screenMode.observe(viewLifecycleOwner) {
            backToOpenedMode.isEnabled = it != openedMode
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the Google or Facebook sign-in screens, so
        // the screen view is logged again each time.
        logger.trackScreen(AuthProviderScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose content is produced by ComposeContentLambda, built from this fragment and
        // invoked inside the composition.
        binding.composeView.setContent {
            ComposeContentLambda(this)()
        }
    }
}
