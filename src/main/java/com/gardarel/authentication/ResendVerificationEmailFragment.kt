/*
 * Shows the screen that tells the user their email is not yet verified and lets them ask for the
 * verification email again. onCreate injects the dependencies, and onCreateView inflates the
 * binding. onViewCreated then gives the back and send listeners this fragment, builds the styled
 * header, and observes the email view model's genericResult with ResendStateObserver. The binding
 * must be set in onCreateView before onViewCreated reads it. onResume reports the screen to the
 * logger.
 */
package com.gardarel.authentication

import app.analytics.Logger
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import animation.resolveThemeColor
import app.models.ListingFormState
import app.navigation4.Navigator
import app.auth.AuthRepository
import com.gardarel.authentication.databinding.FragmentResendVerificationEmailBinding
import com.gardarel.authentication.login.email.EmailLoginViewModel
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import app.authentication.flow.ResendVerificationBackClickListener
import app.authentication.flow.EmailViewModelFactory
import app.authentication.flow.ResendClickListener
import app.authentication.flow.ResendStateObserver
import dagger.android.support.AndroidSupportInjection
import io.ResendVerificationEmailScreen
import javax.inject.Inject
import app.remoteconfig.RemoteConfigRepository
import app.session.AdvertisingIdFetcher
import app.navigation4.SessionManager

class ResendVerificationEmailFragment : Fragment() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var adIdProvider: AdvertisingIdFetcher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userRepository: UserRepository

    lateinit var binding: FragmentResendVerificationEmailBinding
    /**
     * Held as a Lazy rather than a delegate, so callers read it through .value. The view model is
     * created on first access and is scoped to this fragment through EmailViewModelFactory(this).
     */
    val emailViewModel = lazy {
        ViewModelProvider(
            this, EmailViewModelFactory(this)
        ).get(EmailLoginViewModel::class.java)
    }

    /**
     * The navigation arguments are read from the fragment's arguments on first access, not at
     * construction.
     */
    val args by navArgs<ResendVerificationEmailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before any injected lateinit field is read. For example,
        // onResume reads logger, and an unset lateinit field throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned only here, and onViewCreated depends on it already being set.
        binding = FragmentResendVerificationEmailBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen reports it again.
        logger.trackScreen(ResendVerificationEmailScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(
            ResendVerificationBackClickListener(
                this
            )
        )
        binding.sendEmailButton.setOnClickListener(
            ResendClickListener(
                this
            )
        )

        // The header is the two strings joined by one space. The spans below split the text at the
        // length of the first string.
        val text = getString(R.string.your_email_has_not_been_verified) + " " +
            getString(R.string.please_click_the_verification_link)
        val spannableString = SpannableString(text)
        // The bold text appearance covers only the first sentence, the range from 0 up to the
        // first string's length.
        spannableString.setSpan(
            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextMDBold),
            0,
            getString(R.string.your_email_has_not_been_verified).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The theme-resolved colour covers the same range as the bold style, so only the first
        // sentence is recoloured.
        spannableString.setSpan(
            ForegroundColorSpan(requireContext().resolveThemeColor(R.color.black_dynamic)),
            0,
            getString(R.string.your_email_has_not_been_verified).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The regular style runs from the end of the first string to the end, covering the space
        // and the second sentence. If the first string has 30 chars and the whole text has 80,
        // chars 0–30 are bold and 30–80 are regular.
        spannableString.setSpan(
            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextMDRegular),
            getString(R.string.your_email_has_not_been_verified).length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.header.text = spannableString

        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the view
        // is destroyed. Reading .value here creates the view model if nothing has created it yet.
        emailViewModel.value.genericResult.observe(
            viewLifecycleOwner,
            ResendStateObserver(this)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
