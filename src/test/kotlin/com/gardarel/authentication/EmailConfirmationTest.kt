/*
 * Checks email confirmation by opening the confirmation screen as the emailed link does, with the
 * token the server issued. It also covers an unconfirmed account that tries to sign in. Accounts
 * come from signedUpElsewhere, which posts straight to the test server, so the app holds no
 * session and the email starts unconfirmed. Each outcome is judged both by the screen the app
 * opens and by the server's record of the email.
 */
package com.gardarel.authentication

import android.content.Intent
import android.view.View
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import com.gardarel.authentication.login.email.EmailLoginFragment
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 1.8: confirming the email address from the emailed link, and sending the link again. */
class EmailConfirmationTest : SignInFlow() {

    /** The confirmation screen as the emailed link opens it (the link's route ends there with its token). */
    private fun confirm(token: String) =
        open(Intent(context, EmailConfirmationActivity::class.java).putExtra("confirmationToken", token))

    @Test
    fun theLinkConfirmsTheEmailAndOffersSignIn() {
        // Returns the server's id for the new account, which is later used to ask whether its
        // email is confirmed.
        val id = signedUpElsewhere("di@example.com", "secret123")
        val screen = confirm(server.emailConfirmationToken("di@example.com")!!)
        val signIn = awaitOnMain("sign-in is not offered with the email") {
            // Drains the activities the screen started until one carries the confirmed address as
            // prefillEmail.
            generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.getStringExtra("prefillEmail") == "di@example.com" }
        }
        assertEquals(AuthActivity::class.java.name, signIn.component!!.className)
        assertTrue(server.emailConfirmed(id))
    }

    @Test
    fun anUnknownLinkConfirmsNothing() {
        val id = signedUpElsewhere("di@example.com", "secret123")
        val screen = confirm("not-a-token")
        // A token the server does not know leaves the email unconfirmed and makes retryView
        // visible.
        awaitOnMain("no error shown") { screen.findViewById<View>(R.id.retryView)?.takeIf { it.visibility == View.VISIBLE } }
        assertFalse(server.emailConfirmed(id))
    }

    @Test
    fun anUnconfirmedEmailCannotSignInAndGetsTheLinkAgain() {
        signedUpElsewhere("di@example.com", "secret123")
        // Kept so the test can show that the resend issues a different token.
        val first = server.emailConfirmationToken("di@example.com")
        val auth = authScreen()
        auth.signInChoice().binding.registerButton.performClick()
        val login = auth.shown(EmailLoginFragment::class.java)
        login.requireView().type(R.id.loginEmailEditText, "di@example.com")
        login.requireView().type(R.id.loginPasswordEditText, "secret123")
        login.requireView().tap(R.id.loginButton)
        // Signing in with an unconfirmed email leads to the resend screen instead of a session.
        val resend = auth.shown(ResendVerificationEmailFragment::class.java)
        resend.requireView().tap(R.id.sendEmailButton)
        awaitOnMain("no confirmation shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotEquals(first, server.emailConfirmationToken("di@example.com"))
        // No user id is stored, so the refused sign-in left no session behind.
        assertEquals(0, prefs().getUserId())
    }
}
