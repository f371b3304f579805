/*
 * Opens the sign-in and sign-up flow at a screen the caller chooses, and reacts to events from the
 * flow's view model. The companion launchers build an intent that carries an "InitialDestination"
 * key plus extras for that screen. onCreate reads the key and navigates from
 * initialRoleSelectionFragment to the matching destination. Five LiveData events on the
 * AuthViewModel are observed by handler objects that are given this activity. A success banner
 * comes from the "successBannerMessage" extra, both on create and when a later intent arrives. A
 * result for request code 7377 is forwarded into the view model.
 */
package com.gardarel.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.navigation.ActionToAuthFollowUp
import app.navigation.ActionToAuthProviderSelectionPopup
import app.navigation.ActionToEmailLogin
import app.authentication.flow.AuthCoordinatorLambda
import app.authentication.flow.AuthProceedLambda
import app.authentication.flow.AuthViewModel
import app.authentication.flow.AuthViewModelFactory
import app.authentication.flow.DeepLinkContinuationLambda
import app.authentication.flow.FollowUpNavigationLambda
import app.authentication.flow.StandardFinishLambda
import app.banner.NeighborBannerData
import app.banner.showBanner
import app.navigation4.Navigator
import app.navigation4.SessionManager
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.Inquiry
import dagger.android.AndroidInjection

class AuthActivity : AppCompatActivity() {
    lateinit var sessionManager: SessionManager

    /**
     * These are lateinit, so reading any of them before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigationCoordinator: Navigator
    lateinit var authRouter: SessionManager
    lateinit var userRepository: UserRepository

    /**
     * Lazy, so the lookup waits until setContentView has put nav_host_fragment in place; the first
     * read is the destination check in onCreate.
     */
    val navController by lazy { findNavController(R.id.nav_host_fragment) }

    /**
     * Scoped to this activity, so one instance lasts across configuration changes; it is built by
     * an AuthViewModelFactory that is given this activity.
     */
    val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(
            this,
            AuthViewModelFactory(this)
        )[AuthViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so members are assigned before the base class
        // restores any fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The observers are registered with this activity as owner, so they are removed when it is
        // destroyed.
        authViewModel.finishEvent.observe(this, StandardFinishLambda(this))

        authViewModel.verifiedUserEvent.observe(
            this,
            FollowUpNavigationLambda(this)
        )

        authViewModel.prefillNameEvent.observe(
            this,
            DeepLinkContinuationLambda(this)
        )

        authViewModel.requiresIdentityCheck.observe(
            this,
            AuthProceedLambda(this),
        )

        authViewModel.showRegistration.observe(
            this,
            AuthCoordinatorLambda(this)
        )

        setContentView(R.layout.activity_auth)

        // The jump only happens while the controller is on initialRoleSelectionFragment; if it is
        // already elsewhere, the requested destination is ignored. A missing or unknown
        // "InitialDestination" value leaves the screen where it is.
        navController.currentDestination?.let {
            if (it.id == R.id.initialRoleSelectionFragment) {
                when (intent.getStringExtra("InitialDestination")) {
                    "LOGIN_PROVIDER" -> {
                        // LOGIN_PROVIDER and AUTH_PROVIDER open the same popup and differ only in
                        // the mode passed.
                        navController.navigate(ActionToAuthProviderSelectionPopup(AuthProviderScreenMode.LOGIN_MODE))
                    }

                    "AUTH_PROVIDER" -> {
                        navController.navigate(ActionToAuthProviderSelectionPopup(AuthProviderScreenMode.SIGNUP_MODE))
                    }

                    "LOGIN_SCREEN" -> {
                        // prefillEmail may be null and is passed as is to the email login action.
                        navController.navigate(
                            ActionToEmailLogin(
                                intent.getStringExtra("prefillEmail")
                            )
                        )
                    }

                    "FOLLOW_UP_SCREEN" -> {
                        // If the user extra is missing, no navigation happens.
                        intent.getParcelableExtra<User>("user")?.let { user ->
                            navController.navigate(
                                ActionToAuthFollowUp(user)
                            )
                        }
                    }

                    "PASSWORD_RESET_SCREEN" -> {
                        intent.getStringExtra("passwordResetCode")?.let {
                            // Navigates by destination id instead of a generated action and hands
                            // over the code under the key "resetCode"; if there is no code,
                            // nothing navigates.
                            navController.navigate(
                                R.id.resetPasswordFragment,
                                bundleOf("resetCode" to it)
                            )
                        }
                    }
                }
            }

        }

        showSuccessBanner(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to a running instance only updates the banner; the destination
        // jump in onCreate does not run again.
        showSuccessBanner(intent)
    }

    fun showSuccessBanner(intent: Intent) {
        // Example: launchAndJumpToLoginScreen with a null message still puts the key, so hasExtra
        // is true, but isNullOrBlank stops the banner; a message of "   " is stopped the same way.
        if (intent.hasExtra("successBannerMessage")) {
            val message = intent.getStringExtra("successBannerMessage")
            if (!message.isNullOrBlank()) {
                showBanner(
                    NeighborBannerData(
                        body = intent.getStringExtra("successBannerMessage") ?: "",
                        duration = 5000
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 7377 is handled: its data goes through Inquiry.onActivityResult and
        // the outcome is set on inquiryResponseEvent. Other codes get only the base handling.
        if (requestCode == 7377) {
            authViewModel.inquiryResponseEvent.value =
                Inquiry.onActivityResult(intent)
        }
    }

    companion object {
        /** A null requestCode starts the screen plainly; otherwise for a result, with "forResult" set. */
        fun launchAndJumpToAuthProvider(
            activity: Activity,
            isHost: Boolean,
            isRenter: Boolean,
            requestCode: Int?,
            isFromCheckoutFlow: Boolean,
            correspondentUserName: String?,
        ) {
            // The role and checkout flags and the optional correspondent name travel as extras to
            // the provider screen.
            val intent = destinationIntent(activity, "AUTH_PROVIDER").putExtras(bundleOf(
                "isHost" to isHost,
                "isRenter" to isRenter,
                "isFromCheckOutFlow" to isFromCheckoutFlow,
                "correspondentUserName" to correspondentUserName,
            ))
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent.putExtra("forResult", true), requestCode)
            }
        }

        /**
         * Both values may be null; in that case showSuccessBanner finds the key but shows nothing.
         */
        fun launchAndJumpToLoginScreen(context: Context, email: String?, successBannerMessage: String?) =
            context.startActivity(destinationIntent(context, "LOGIN_SCREEN")
                .putExtra("prefillEmail", email)
                .putExtra("successBannerMessage", successBannerMessage))

        fun launchAndJumpToFollowUpScreen(context: Context, user: User) =
            context.startActivity(destinationIntent(context, "FOLLOW_UP_SCREEN").putExtra("user", user))

        fun launchAndJumpToPasswordResetScreen(context: Context, passwordResetCode: String) =
            context.startActivity(destinationIntent(context, "PASSWORD_RESET_SCREEN").putExtra("passwordResetCode", passwordResetCode))

        /** A context that is not an Activity has no task to join, so the screen gets a new one. */
        private fun destinationIntent(context: Context, initialDestination: String) =
            Intent(context, AuthActivity::class.java).putExtra("InitialDestination", initialDestination).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }
}
