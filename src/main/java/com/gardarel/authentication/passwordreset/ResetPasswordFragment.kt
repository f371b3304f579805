/*
 * Shows a password-reset form in a fragment whose UI is built with Jetpack Compose. Dagger fills
 * the fragment's dependencies in onCreate, and onCreateView hosts the composed content in a
 * ComposeView. onViewCreated sends the reset view model's events to a handler that is tied to the
 * view lifecycle. The form composables read the new password, the confirmation, the error text and
 * the submitting flag from that view model's LiveData, and send edits and the submit click back to
 * it. While a submit is in flight, the fields and button are disabled and a dimmed spinner overlay
 * covers the form.
 */
package com.gardarel.authentication.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.auth.AuthRepository
import app.authentication.flow.AuthViewModel
import app.button.drawButton
import com.gardarel.js.R
import app.models.ListingFormState
import dagger.android.support.AndroidSupportInjection
import io.ResetPasswordScreen
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.passwordreset.ui.ResetPasswordEventHandler
import app.passwordreset.ui.ResetPasswordFragmentArgs
import app.passwordreset.ui.ResetPasswordViewModel
import app.passwordreset.ui.ResetPasswordViewModelFactory
import app.ui.theme.ContentContainer
import app.session.AdvertisingIdFetcher
import androidx.compose.ui.graphics.Color

class ResetPasswordFragment : Fragment() {
    /**
     * Injected fields are lateinit and are set only by the inject call in onCreate, so reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var adIdProvider: AdvertisingIdFetcher

    @Inject
    lateinit var session: SessionManager

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var config: ListingFormState

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Holds the navArgs Lazy itself, not the arguments; its value parses ResetPasswordFragmentArgs
     * from the fragment's arguments bundle on first access.
     */
    val legacyViewModel = navArgs<ResetPasswordFragmentArgs>()

    /**
     * Holds the Lazy delegate rather than the view model. The factory lambda is read only when
     * value is first accessed, which must happen after onCreate has injected factory. The instance
     * is scoped to the host activity, so other fragments of that activity share it.
     */
    val passwordViewModel = activityViewModels<AuthViewModel> { factory }

    /**
     * Created on first use, scoped to this fragment rather than the activity, so it outlives
     * configuration changes of this fragment but not its removal; it is first touched in
     * onViewCreated.
     */
    val resetViewModel: ResetPasswordViewModel by lazy {
        ViewModelProvider(
            this,
            ResetPasswordViewModelFactory(this),
        ).get(ResetPasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, so the injected fields exist before
        // onCreateView, onViewCreated and onResume read them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        // The UI is a ComposeView built from the fragment's context; its content is whatever
        // ScreenLambda(this) returns, invoked inside ContentContainer.
        return ComposeView(
            context = requireContext(),
        ).also {
            it.setContent {
                ContentContainer {
                    ScreenLambda(this)()
                }
            }
        }
    }

    override fun onResume()
    {
        super.onResume()

        // Runs on every resume, so coming back to this screen from another screen or from the
        // background logs the screen view again.
        logger.trackScreen(ResetPasswordScreen.instance)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // view recreated from the back stack does not add a second handler to the same LiveData.
        resetViewModel.events.observe(
            viewLifecycleOwner,
            ResetPasswordEventHandler(this),
        )
    }

    @Composable
    internal fun ResetPasswordFragmentContent(viewModel: ResetPasswordViewModel) {
        Box(
            Modifier.fillMaxSize(),
        ) {
            // Despite its name, this holds the submitting flag. It reads false until the LiveData
            // emits, and while true it disables both fields and the button and shows the overlay.
            val scope by viewModel
                .isSubmitting
                .observeAsState(false)

            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
            ) {
                // These three read empty strings until the view model's LiveData emits; a blank
                // passwordError means there is no error.
                val newPassword by viewModel
                    .newPassword
                    .observeAsState("")

                val confirmPassword by viewModel
                    .confirmPassword
                    .observeAsState("")

                val passwordError by viewModel
                    .passwordError
                    .observeAsState("")

                // Single state for both password fields
                var isBothPasswordVisible by remember { mutableStateOf(false) }

                // Both fields read and flip the same remembered flag, so tapping the eye on either
                // field shows or hides both. remember does not keep it across configuration
                // changes, so it resets to hidden.
                passwordField(
                    value = newPassword,
                    isVisible = isBothPasswordVisible, // Same state for first field
                    enabled = !scope,
                    isError = passwordError.isNotBlank(),
                    onToggleVisibility = {
                        isBothPasswordVisible = !isBothPasswordVisible
                    },
                    onValueChange = viewModel::newPasswordChanged,
                    labelRes = R.string.new_password,
                )

                Spacer(Modifier.height(12.dp))

                // This is the same member function as the call above; the explicit qualifier only
                // names the fragment as receiver. Edits here go to confirmPasswordChanged, and
                // edits in the first field go to newPasswordChanged.
                this@ResetPasswordFragment.passwordField(
                    value = confirmPassword,
                    isVisible = isBothPasswordVisible, // Same state for second field
                    enabled = !scope,
                    isError = passwordError.isNotBlank(),
                    onToggleVisibility = {
                        isBothPasswordVisible = !isBothPasswordVisible
                    },
                    onValueChange = viewModel::confirmPasswordChanged,
                    labelRes = R.string.confirm_password,
                )

                // One nonblank error marks both fields red and is shown once, below the second
                // field.
                if (passwordError.isNotBlank()) {
                    Text(
                        text = passwordError,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption,
                    )
                }

                Spacer(Modifier.height(16.dp))

                // submitNewPassword takes no arguments, so the passwords it submits come from the
                // view model's own state, fed by the change callbacks above.
                drawButton(
                    onClick = viewModel::submitNewPassword,
                    text = stringResource(R.string.reset_password),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !scope,
                )
            }

            // Composed after the Column inside the same Box, so the overlay draws on top of the
            // form.
            showProgress(scope)
        }
    }

    @Composable
    fun passwordField(
        value: String,
        isVisible: Boolean,
        enabled: Boolean,
        isError: Boolean,
        onToggleVisibility: () -> Unit,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        labelRes: Int,
    ) {
        // The field is stateless: it shows value as given and forwards every edit, so its text
        // changes only once the caller passes the new value back in.
        OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange(it)
            },
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            isError = isError,
            label = {
                Text(stringResource(labelRes))
            },
            visualTransformation = when (isVisible) {
                // When visible, the text shows plainly; when hidden, each character is masked by
                // PasswordVisualTransformation.
                true -> VisualTransformation.None
                false -> PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                val icon = when (isVisible) {
                    // The icon shows what a tap would do: a crossed-out eye while the text is
                    // visible, an open eye while it is hidden.
                    true -> Icons.Filled.VisibilityOff
                    false -> Icons.Filled.Visibility
                }
                IconButton(onClick = { onToggleVisibility() }) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                    )
                }
            },
        )
    }

    @Composable
    fun showProgress(
        isSubmitting: Boolean,
    )
    {
        // Renders nothing when no submit is in flight.
        if(isSubmitting == true)
        {
            // dismiss the keyboard and cover the screen with a spinner while submitting
            LocalFocusManager.current.clearFocus(true)
            // A full-size layer, black at ContentAlpha.medium alpha, with a 40dp spinner centred
            // on it.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = ContentAlpha.medium)),
            ) {
                CircularProgressIndicator(
                    Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}
