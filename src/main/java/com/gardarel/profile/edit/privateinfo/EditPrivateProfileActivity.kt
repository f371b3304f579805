/*
 * Shows a user's private account details and keeps them current by binding a view model to a
 * data-binding layout and observing its LiveData streams. onCreate injects dependencies before
 * anything else. It then registers the inquiry result launcher, wires swipe-to-refresh, and
 * observes email, phone-check and ID-verification state. Last, it sends one-shot view model events
 * through handleEvent. Each event does one of four things: hands off to the navigator, starts
 * EditProfileFlowActivity with a flow name and request code, shows a snackbar, or starts an
 * inquiry through personaHelper using the launcher registered in onCreate.
 */
package com.gardarel.profile.edit.privateinfo

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import animation.resolveThemeAttr
import animation.resolveThemeColor
import animation.setButtonVisible
import animation.setupToolbar
import animation.tintImageView
import app.analytics.Logger
import app.binding3.PrivateInfoEditBinding
import app.links.PersonaInquiryLauncher
import app.models.ListingFormState
import app.navigation4.Navigator
import com.google.android.material.snackbar.Snackbar
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel.ProfileEvent
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel.ProfileVerificationState
import com.jalrador.sdk2.inquiry.Inquiry
import dagger.android.AndroidInjection
import io.AccountInfoScreen
import io.EditPrivateProfileScreen
import javax.inject.Inject
import privateprofile.EditProfileClickListener
import privateprofile.EmailVerifiedHandler
import privateprofile.InquiryResultListener
import privateprofile.PhoneVerificationObserver
import privateprofile.SwipeRefreshListener

class EditPrivateProfileActivity : AppCompatActivity() {

    /**
     * Assigned by setContentView in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PrivateInfoEditBinding

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var personaHelper: PersonaInquiryLauncher

    /**
     * Registered in onCreate because registerForActivityResult must run before the activity
     * starts, not lazily when an event arrives; launchPersonaInquiry depends on it being set.
     */
    lateinit var inquiryResultLauncher: ActivityResultLauncher<Inquiry>

    /**
     * Resolved lazily through the injected factory, so the first access must come after
     * AndroidInjection.inject; onCreate first touches it in bindViewModel, after injection.
     */
    val viewModel: EditPrivateProfileViewModel by viewModels { factory }

    companion object {
        /**
         * Passed unchanged to EditProfileClickListener as the snackbar action's argument.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so factory and the other injected fields are ready before the
        // framework or this method can reach the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_private_profile)
        binding.bindViewModel(viewModel)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh themselves;
        // without it, bound values would stay at their first state.
        binding.lifecycleOwner = this

        inquiryResultLauncher =
            registerForActivityResult(Inquiry.Contract(this), InquiryResultListener(this))

        title = getString(R.string.private_information)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        setupToolbar()
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))

        //user email
        viewModel.emailVerified.observe(this, EmailVerifiedHandler(this))

        //user phone - persona verification status
        viewModel.personaStatus.observe(this, PhoneVerificationObserver(this))

        // One flag drives the colour, icon, text and button visibility together. Example:
        // Unverified gives the colorError attribute, the warning icon, the verificationRequired
        // text, and setButtonVisible receives false.
        viewModel.verificationState.observe(this, Observer { state ->
            val isVerified = state == ProfileVerificationState.Verified
            with(resolveStatusColor(isVerified)) {
                binding.accountVerificationStatus.setTextColor(this)
                binding.accountVerifiedIcon.tintImageView(this)
            }

            setButtonVisible(binding.verificationButton, isVerified)

            //set status default if verification passes, display error if it fails
            if (isVerified) {
                with(binding.accountVerifiedIcon) {
                    setImageResource(R.drawable.ic_check_circle)
                }
                binding.accountVerificationStatus.text = getString(R.string.verified)
            } else {
                with(binding.accountVerifiedIcon) {
                    setImageResource(R.drawable.ic_neighbor_warning)
                }
                binding.accountVerificationStatus.text = getString(R.string.verificationRequired)
            }
        })

        viewModel.events.observe(this, Observer { handleEvent(it) })
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from a flow or the inquiry logs the screen again
        // under whichever name the config currently selects.
        if (appConfig.isEnabled()) {
            logger.trackScreen(AccountInfoScreen.instance)
        } else {
            logger.trackScreen(EditPrivateProfileScreen.instance)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back here, so it goes through the normal back handling rather than to a
        // declared parent activity.
        onBackPressed()
        return true
    }

    private fun handleEvent(event: ProfileEvent) {
        when (event) {
            ProfileEvent.CoordinatorNavigation -> appCoordinator.openPrivateProfileEditor(this)
            // Password and phone flows use different request codes, 8002 and 8001, so their
            // results can be told apart.
            ProfileEvent.ChangePasswordClicked -> launchEditProfileFlowActivity(
                "ChangePasswordFlow",
                8002
            )
            ProfileEvent.ChangePhoneClicked -> launchEditProfileFlowActivity("PhoneUpdateFlow", 8001)
            is ProfileEvent.PromptEmailVerificationSentConfirmation -> promptUserWithConfirmationSentSnackbar(
                event.email
            )
            is ProfileEvent.LaunchPersonaVerificationFlow -> launchPersonaInquiry(event.user)
        }
    }

    private fun promptUserWithConfirmationSentSnackbar(email: String) {
        // The email is formatted into the confirmationEmailSentTo string, so the message names the
        // address the view model sent the request for.
        val string = getString(R.string.confirmationEmailSentTo, email)
        // Anchored to the layout root; the check_email action runs EditProfileClickListener with
        // this activity and DEFAULT_INDEX.
        Snackbar.make(binding.root, string, Snackbar.LENGTH_LONG).setAction(
            R.string.check_email,
            EditProfileClickListener(
                this,
                DEFAULT_INDEX
            )
        )
            .show();
    }

    private fun launchEditProfileFlowActivity(startFlow: String, requestCode: Int) {
        val startIntent = Intent(this, EditProfileFlowActivity::class.java)
        // The flow name travels as the "updateProfileFlow" string extra; the launched activity
        // gets no other data.
        startIntent.putExtra("updateProfileFlow", startFlow)
        startActivityForResult(startIntent, requestCode)
    }

    private fun launchPersonaInquiry(user: User?) {
        // A null user or missing names become empty strings, while phoneNumber is passed on as is,
        // possibly null.
        val firstName = user?.firstName ?: ""
        val lastName = user?.lastName ?: ""
        personaHelper.launchInquiry(
            inquiryResultLauncher = inquiryResultLauncher,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = user?.phoneNumber
        )
    }

    /**
     * Verified states use the resolved green_70_dynamic colour; every other state uses the theme's
     * colorError attribute.
     */
    fun resolveStatusColor(isVerified: Boolean): Int {
        return when (isVerified) {
            true -> resolveThemeColor(R.color.green_70_dynamic)
            else -> resolveThemeAttr(R.attr.colorError)
        }
    }

}
