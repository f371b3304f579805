/*
 * Shows the code-entry step of phone verification, driven by a view model shared with the hosting
 * activity. After injection in onCreate, onCreateView binds the layout to that model.
 * onViewCreated registers three observers: one for code changes, one for validation state and one
 * for the success event. Each sends its values to a handler that is given this fragment. It then
 * sets up the toolbar and builds the styled text shown under the form.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.Logger
import app.binding3.FormBinding
import app.profile.phone.CodeSubheaderUpdater
import app.profile.phone.ProfileCodeVerificationViewModel
import app.profile.phone.VerificationResultListener
import app.profile.phone.VerificationStateHandler
import dagger.android.support.AndroidSupportInjection
import text.StyledTextBuilder
import com.gardarel.js.R
import io.PhoneVerificationScreen
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import animation.resolveThemeColor
import animation.setupToolbar

class ProfileCodeVerificationFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    lateinit var binding: FormBinding
    /**
     * Activity-scoped, so the state held here lives as long as the activity rather than this
     * fragment.
     */
    private val viewModel: ProfileCodeVerificationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_code_verification_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.setFormViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(PhoneVerificationScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.code.observe(viewLifecycleOwner, CodeSubheaderUpdater(this))
        viewModel.validationState.observe(viewLifecycleOwner, VerificationStateHandler(this))
        viewModel.successEvent.observe(viewLifecycleOwner, VerificationResultListener(this))
        (activity as? AppCompatActivity)?.setupToolbar(
            R.drawable.ic_round_arrow_back_24,
            R.string.verify_phone
        )
        val errorFormat = getString(R.string.please_enter_the_code)
        // The builder is constructed from the please-enter-the-code string with a bold text
        // appearance and a colour resolved from the theme. The note is appended after it, and the
        // result replaces errorText's content.
        val span = StyledTextBuilder(
            errorFormat,
            TextAppearanceSpan(context, R.style.NeighborAppText_TextSMBold),
            ForegroundColorSpan(requireContext().resolveThemeColor(R.color.black_dynamic))
        )
        span.append(getString(R.string.profileCodeVerificationNote))
        binding.errorText.text = span
    }
}
