package auth.ui

import com.facebook.login.widget.LoginButton

class FacebookLoginClickAction(
    private val facebookAuthHelper: FacebookAuthHelper,
    private val loginButton: LoginButton
) : () -> Unit {
    override fun invoke() {
        // The previous Facebook session is logged out before the click starts the button's login.
        facebookAuthHelper.analyticsTracker.getLoginManager().logOut()
        loginButton.performClick()
    }
}
