/*
 * Connects a custom Facebook button to the SDK's LoginButton and routes the login outcome. A
 * success goes to the caller's callback, a cancel is logged at debug level, and an error is logged
 * as an exception. The analyticsTracker field is what FacebookLoginClickAction uses to reach the
 * login manager.
 */
package auth.ui

import android.widget.Button
import androidx.fragment.app.Fragment
import app.analytics.Logger
import app.auth.AuthRepository
import app.navigation4.SessionManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.gardarel.authentication.session.FacebookLoginManagerProvider

class FacebookAuthHelper(
    authRepository: AuthRepository,
    val sessionManager: SessionManager,
    val logger: Logger,
    val analyticsTracker: FacebookLoginManagerProvider
) {
    /**
     * The visible button clears any previous Facebook session and forwards to the SDK's login
     * button; its result reaches [onSuccess] once the fragment hands it to [callbackManager].
     */
    fun setUp(
        fragment: Fragment,
        facebookButton: Button,
        internalButton: LoginButton,
        onSuccess: (LoginResult) -> Unit,
        callbackManager: CallbackManager,
    ) {
        // Email is requested because FacebookLoginResultHandler treats a profile without an email
        // as incomplete.
        internalButton.setPermissions("public_profile", "email")
        // Each click builds a fresh FacebookLoginClickAction and invokes it immediately.
        facebookButton.setOnClickListener { FacebookLoginClickAction(this, internalButton)() }
        // Login is started from this fragment rather than from an activity.
        internalButton.setFragment(fragment)
        // The callback is bound to the callbackManager passed in, so results only arrive if the
        // fragment forwards them to that same manager.
        internalButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = onSuccess(result)

            override fun onCancel() = logger.logDebug("Facebook login dismissed")

            override fun onError(error: FacebookException) = logger.logException(error)
        })
    }
}
