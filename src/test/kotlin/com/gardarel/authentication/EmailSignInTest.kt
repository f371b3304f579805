/*
 * Signs in with email and password through the login-mode provider choice and checks where each
 * account lands. An account with accepted terms reaches the main screen, one without reaches the
 * follow-up screen, and a wrong password shows the server's error dialog. emailSignIn fills and
 * taps through the same screens for the first three tests. The last two check that the login
 * button stays disabled until both fields hold valid input, including when the email arrives
 * prefilled.
 */
package com.gardarel.authentication

import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.followup.AuthFollowUpFragment
import com.gardarel.authentication.login.email.EmailLoginFragment
import com.gardarel.js.R
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 1.2: signing in with email and password from the sign-in screen. */
class EmailSignInTest : SignInFlow() {

    private fun emailSignIn(email: String, password: String): Pair<AuthActivity, EmailLoginFragment> {
        val auth = authScreen()
        // In login mode, registerButton opens the email login form.
        auth.signInChoice().binding.registerButton.performClick()
        val login = auth.shown(EmailLoginFragment::class.java)
        login.requireView().type(R.id.loginEmailEditText, email)
        login.requireView().type(R.id.loginPasswordEditText, password)
        login.requireView().tap(R.id.loginButton)
        return auth to login
    }

    @Test
    fun aUserWhoAcceptedTheTermsSignsInAndLandsOnTheMainScreen() {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        val (auth, _) = emailSignIn("ann@example.com", "secret123")
        opened(auth, MainActivity::class.java)
        // The server's Long id must match the Int stored as the signed-in user.
        assertEquals(id.toInt(), prefs().getUserId())
    }

    @Test
    fun aUserWhoHasNotAcceptedTheTermsIsSentToTheFollowUp() {
        server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        val (auth, _) = emailSignIn("bo@example.com", "secret123")
        // Without accepted terms, sign-in ends on the follow-up screen rather than the main one.
        auth.shown(AuthFollowUpFragment::class.java)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        emailSignIn("ann@example.com", "wrong-password")
        val dialog = awaitOnMain("no error shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog's message is the server's error text, shown as is.
        assertEquals("Invalid login credentials. Please try again.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun signInStaysOffUntilTheEmailAndPasswordAreValid() {
        val auth = authScreen()
        auth.signInChoice().binding.registerButton.performClick()
        val login = auth.shown(EmailLoginFragment::class.java).requireView()
        // "ann@example" has no domain ending, so the button stays off even with a valid password.
        login.type(R.id.loginEmailEditText, "ann@example")
        login.type(R.id.loginPasswordEditText, "secret123")
        assertFalse(login.findViewById<View>(R.id.loginButton)!!.isEnabled)
        login.type(R.id.loginEmailEditText, "ann@example.com")
        // A five-character password keeps it off even with a valid email; "secret123" then turns
        // it on.
        login.type(R.id.loginPasswordEditText, "short")
        assertFalse(login.findViewById<View>(R.id.loginButton)!!.isEnabled)
        login.type(R.id.loginPasswordEditText, "secret123")
        assertTrue(login.findViewById<View>(R.id.loginButton)!!.isEnabled)
    }

    @Test
    fun signInStaysOffWithAPrefilledEmailAndNoPassword() {
        // These extras open AuthActivity straight on the login screen with the email filled in, as
        // the confirmation screen asks.
        val auth = open(Intent(context, AuthActivity::class.java)
            .putExtra("InitialDestination", "LOGIN_SCREEN").putExtra("prefillEmail", "di@example.com"))
        val login = auth.shown(EmailLoginFragment::class.java).requireView()
        // Lets the prefill, and the validation it triggers, run before the button is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.findViewById<View>(R.id.loginButton)!!.isEnabled)
    }
}
