/*
 * Lets the user enter an email address to request a password-reset link. The view binding is
 * inflated in onCreateView and wired up in onViewCreated. That wiring covers a header whose first
 * sentence is styled differently, back and send buttons handled by listener objects that are given
 * this fragment, and a text watcher that feeds email validity into the fragment-scoped
 * EmailLoginViewModel. Two of the model's LiveData values are observed, and emailText is also
 * bound to the input layout for errors. The prefilled email from the navigation arguments is
 * written last, so it goes through the same validation.
 */
package com.gardarel.authentication

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import animation.isValidEmail
import animation.resolveThemeColor
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import app.analytics.Logger
import app.remoteconfig.RemoteConfigRepository
import app.session.AdvertisingIdFetcher
import app.models.ListingFormState
import app.auth.AuthRepository
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.banner.bindErrors
import app.authentication.flow.BackClickListener
import app.authentication.flow.ForgotPasswordSubmitClickListener
import app.authentication.flow.PasswordResetResultHandler
import app.authentication.flow.SubmitEnabledHandler
import app.authentication.flow.ForgotPasswordEmailEntryFragmentArgs
import com.gardarel.authentication.login.email.EmailLoginViewModel
import app.authentication.flow.EmailLoginViewModelFactory
import com.gardarel.authentication.databinding.FragmentForgotPasswordEmailEntryBinding
import dagger.android.support.AndroidSupportInjection
import io.ResetPasswordScreen

class ForgotPasswordEmailEntryFragment : Fragment() {
    /**
     * Assigned in onCreateView and read from onViewCreated onward.
     */
    lateinit var binding: FragmentForgotPasswordEmailEntryBinding
    lateinit var appCoordinator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var authRepository: AuthRepository
    lateinit var appConfig: ListingFormState
    lateinit var userRepository: UserRepository
    lateinit var logger: Logger
    lateinit var sessionManager: SessionManager
    lateinit var adIdProvider: AdvertisingIdFetcher
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * The navigation arguments; they are read once, to prefill the email.
     */
    private val args: ForgotPasswordEmailEntryFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, onViewCreated and onResume use the members
        // declared above.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_forgot_password_email_entry, null, false);

        binding = FragmentForgotPasswordEmailEntryBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen is tracked again.
        logger.trackScreen(ResetPasswordScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding.sendEmailButton.setOnClickListener(ForgotPasswordSubmitClickListener(this))
        // The two strings are joined by one space; the spans below split the text at the end of
        // the first string.
        val message = getString(R.string.enter_your_email) +
            " " + getString(R.string.and_we_will_send_you_a_link)
        val spannable = SpannableString(message)

        // Example: if enter_your_email is 16 characters, indexes 0 to 15 get the bold appearance
        // and the theme colour, and index 16 (the space) through the end gets the regular
        // appearance.
        spannable.setSpan(
            TextAppearanceSpan(
                requireContext(),
                R.style.NeighborAppText_TextMDBold
            ),
            0,
            getString(R.string.enter_your_email).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val colorOnBackground: Int = requireContext().resolveThemeColor(
            com.gardarel.js.R.color.black_dynamic
        )
        spannable.setSpan(
            ForegroundColorSpan(colorOnBackground),
            0,
            getString(R.string.enter_your_email).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // INCLUSIVE_EXCLUSIVE means text inserted at the boundary takes the regular style, while
        // the first-part spans, exclusive at their end, do not grow.
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextMDRegular),
            getString(R.string.enter_your_email).length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.header.text = spannable
        // Observed with the view's lifecycle, so these observers detach when the view is destroyed
        // and are attached again for a new view.
        emailViewModel.passwordResetResult.observe(
            viewLifecycleOwner,
            PasswordResetResultHandler(this)
        )
        // rememberMe holds whether the typed text is a valid email, as set by the watcher below.
        emailViewModel.rememberMe.observe(
            viewLifecycleOwner,
            SubmitEnabledHandler(this)
        )

        // Binds the email input layout to emailText, passing 1000L and the view model's scope on
        // to bindErrors.
        bindErrors(
            viewLifecycleOwner, mapOf(
                Pair(binding.emailInputLayout, emailViewModel.emailText)
            ), 1000L, scope = emailViewModel.viewModelScope
        )

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change writes both values: a valid email sets rememberMe to true and
                // clears emailText to null; otherwise rememberMe is false and emailText holds the
                // message.
                emailViewModel.rememberMe.value = s.toString().isValidEmail()
                emailViewModel.emailText.value = if (s.toString().isValidEmail()) {
                    null
                } else {
                    "Please enter a valid email."
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Set after the watcher is attached, so the prefilled text is checked at once; a null
        // prefill leaves the field empty.
        binding.emailEditText.setText(args.prefillEmail)

    }

    /**
     * Created on first use in onViewCreated and scoped to this fragment, so it lasts across
     * configuration changes but is not shared with the activity.
     */
    val emailViewModel: EmailLoginViewModel by lazy {
        ViewModelProvider(
            this,
            EmailLoginViewModelFactory(this),
        )[EmailLoginViewModel::class.java]
    }


}
