package auth.ui

import com.facebook.login.widget.LoginButton

class FacebookLoginClickAction(
    private val facebookAuthHelper: FacebookAuthHelper,
    private val loginButton: LoginButton
) : () -> Unit {
    override fun invoke() {
        // ka.e0_2.j.a().e() runs before the click starts the button's login.
        ka.e0_2.j.a().e()
        loginButton.performClick()
    }
}
